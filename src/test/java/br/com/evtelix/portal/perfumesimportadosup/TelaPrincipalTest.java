/*
 * Opens the main screen in Robolectric before each test and checks the product grid, buying from
 * it, and the site button. Grid rows are built straight from the adapter, and started activities
 * are read from the shadow of the activity without being launched, except the web page, which is
 * built from its intent.
 */
package br.com.evtelix.portal.perfumesimportadosup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaPrincipalTest {
	TelaPrincipal tela;
	GridView grade;

	@Before
	public void abre() {
		tela = Robolectric.buildActivity(TelaPrincipal.class).setup().get();
		grade = tela.findViewById(R.id.gridProdutos);
	}

	View item(int posicao) {
		// Passing null as the recycled view makes the adapter inflate a new row each time, so
		// changes made in one call never carry over to the next.
		return grade.getAdapter().getView(posicao, null, grade);
	}

	@Test
	public void mostraOsSessentaProdutos() {
		assertEquals(60, grade.getAdapter().getCount());
		View ultimo = item(59);
		assertEquals("Gel dental", ((TextView) ultimo.findViewById(R.id.txtNProd)).getText().toString());
		assertEquals("R$ 14.9", ((TextView) ultimo.findViewById(R.id.txtPreco)).getText().toString());
		// Each quantity spinner offers ten choices.
		assertEquals(10, ((Spinner) ultimo.findViewById(R.id.spnQtd)).getAdapter().getCount());
	}

	@Test
	public void comprarGuardaOProdutoEAbreOCarrinho() {
		View v = item(41);
		((Spinner) v.findViewById(R.id.spnQtd)).setSelection(2);
		v.findViewById(R.id.btnComprar).performClick();
		Intent it = shadowOf(tela).getNextStartedActivity();
		assertEquals(TelaCarrinho.class.getName(),
				tela.getPackageManager().resolveActivity(it, 0).activityInfo.name);
		List<Produtos> lista = TelaPrincipal.db.findProduct();
		assertEquals(1, lista.size());
		assertEquals("UP 47! One Million Masculino", lista.get(0).nome);
		assertEquals(3, lista.get(0).qtd);
		assertEquals(R.drawable.perfmas50ml, lista.get(0).img);

		item(41).findViewById(R.id.btnComprar).performClick();
		assertEquals("Produto já foi adicionado!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, TelaPrincipal.db.findProduct().size());
		// Buying the same product twice shows a toast, does not add a second row and does not open
		// the cart again.
		assertNull(shadowOf(tela).getNextStartedActivity());
	}

	@Test
	public void botaoDoSiteAbreOEndereco() {
		tela.findViewById(R.id.btnSite).performClick();
		Intent it = shadowOf(tela).getNextStartedActivity();
		AbrirUrl site = Robolectric.buildActivity(AbrirUrl.class, it).setup().get();
		// The URL from the intent's extra is the one the web view loads.
		assertEquals(tela.getString(R.string.url_site), shadowOf(site.web).getLastLoadedUrl());
	}
}
