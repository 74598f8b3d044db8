/*
 * Drives the cart as a user would: products are bought from the main grid, and the cart is opened
 * with the intent the grid starts. The tests then check the rows and the total, deleting a row,
 * the continue and finish buttons, and the delivery screen. Because the cart, the delivery screen
 * and the grid share TelaPrincipal.db and the static text in AdaptadorCarrinho, each assertion
 * reads state left by the earlier steps.
 */
package br.com.evtelix.portal.perfumesimportadosup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TelaCarrinhoTest {
	TelaCarrinho carrinho;
	ListView lista;

	//Compra dois produtos pela grade, como o usuário, e abre o carrinho pelo Intent que a grade dispara
	@Before
	public void compraDoisProdutos() {
		TelaPrincipal tela = Robolectric.buildActivity(TelaPrincipal.class).setup().get();
		GridView grade = tela.findViewById(R.id.gridProdutos);
		// Position 7 is the Angel perfume; spinner index 1 gives quantity 2, while the gel at
		// position 59 keeps the default of 1.
		View angel = grade.getAdapter().getView(7, null, grade);
		((Spinner) angel.findViewById(R.id.spnQtd)).setSelection(1);
		angel.findViewById(R.id.btnComprar).performClick();
		grade.getAdapter().getView(59, null, grade).findViewById(R.id.btnComprar).performClick();
		// The cart activity is built from the intent the grid started, so it opens as it would in
		// the app.
		carrinho = Robolectric.buildActivity(TelaCarrinho.class, shadowOf(tela).getNextStartedActivity()).setup().get();
		lista = carrinho.findViewById(R.id.listaCarrinho);
	}

	String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Resolving through the package manager maps implicit intents, such as the action string the
	 * delivery screen starts, to the class that handles them.
	 */
	String resolve(Activity a) {
		Intent it = shadowOf(a).getNextStartedActivity();
		return a.getPackageManager().resolveActivity(it, 0).activityInfo.name;
	}

	@Test
	public void listaOsProdutosEOTotal() {
		assertEquals(2, lista.getAdapter().getCount());
		View linha = lista.getChildAt(0);
		assertEquals("UP 08! Angel Feminino", ((TextView) linha.findViewById(R.id.txtNome)).getText().toString());
		assertEquals("2", ((TextView) linha.findViewById(R.id.txtQtd)).getText().toString());
		// The value column shows the unit price, not price times quantity.
		assertEquals("119.9", ((TextView) linha.findViewById(R.id.txtValor)).getText().toString());
		// Total 254.7 = 2 × 119.9 + 1 × 14.9.
		assertEquals(254.7, Double.parseDouble(texto(carrinho, R.id.txtTotal)), 0.001);
		// The purchase text joins, for each product, its name, then its quantity, then a space.
		assertEquals("UP 08! Angel Feminino2 Gel dental1 ", AdaptadorCarrinho.dadoscompra);
	}

	@Test
	public void excluirTiraOProdutoEAtualizaOTotal() {
		lista.getChildAt(0).findViewById(R.id.btnExcluir).performClick();
		// The row update is posted to the main looper, so the looper must be idled before the list
		// and the total are read.
		shadowOf(carrinho.getMainLooper()).idle();
		assertEquals(1, lista.getAdapter().getCount());
		assertFalse(TelaPrincipal.db.findProduct("UP 08! Angel Feminino"));
		assertEquals(14.9, Double.parseDouble(texto(carrinho, R.id.txtTotal)), 0.001);
		assertEquals("Gel dental1 ", AdaptadorCarrinho.dadoscompra);
	}

	@Test
	public void continuarVoltaParaAGrade() {
		carrinho.findViewById(R.id.btnContinuar).performClick();
		assertEquals(TelaPrincipal.class.getName(), resolve(carrinho));
	}

	@Test
	public void finalizarSoComAlgoNoCarrinho() {
		carrinho.findViewById(R.id.btnFinalizar).performClick();
		assertEquals(TelaDados.class.getName(), resolve(carrinho));

		TelaPrincipal.db.deleteAll();
		// After the cart is emptied, a cart built without an intent refuses to finish and shows a
		// toast instead.
		TelaCarrinho vazio = Robolectric.buildActivity(TelaCarrinho.class).setup().get();
		vazio.findViewById(R.id.btnFinalizar).performClick();
		assertEquals("Adicione algo ao carrinho", ShadowToast.getTextOfLatestToast());
	}

	TelaDados finaliza() {
		carrinho.findViewById(R.id.btnFinalizar).performClick();
		return Robolectric.buildActivity(TelaDados.class, shadowOf(carrinho).getNextStartedActivity()).setup().get();
	}

	@Test
	public void dadosDaEntregaConfirmamACompra() {
		TelaDados dados = finaliza();
		assertEquals("UP 08! Angel Feminino2 Gel dental1 ", texto(dados, R.id.txtCompra));
		assertEquals(254.7, Double.parseDouble(texto(dados, R.id.txtTotal)), 0.001);
		String[] cliente = {"Ana", "Rua A", "12", "Centro", "2", "5555-0000"};
		for (int i = 0; i < cliente.length; i++) {
			((EditText) dados.findViewById(TelaDados.campos[i])).setText(cliente[i]);
		}
		((EditText) dados.findViewById(R.id.edtBairro)).setText("");
		dados.findViewById(R.id.btnConfirmar).performClick();
		assertEquals("Preencha todos os dados", ShadowToast.getTextOfLatestToast());
		// A blank field stops the confirmation, so no purchase is saved and both products stay in
		// the cart.
		assertNull(TelaPrincipal.db.findCompra()[0]);
		assertEquals(2, TelaPrincipal.db.findProduct().size());

		((EditText) dados.findViewById(R.id.edtBairro)).setText("Centro");
		dados.findViewById(R.id.btnConfirmar).performClick();
		assertEquals(TelaPrincipal.class.getName(), resolve(dados));
		String[] salvo = TelaPrincipal.db.findCompra();
		// Only the first six entries are the typed fields; entry 6 holds the cart total as text.
		assertArrayEquals(cliente, java.util.Arrays.copyOf(salvo, 6));
		assertEquals(254.7, Double.parseDouble(salvo[6]), 0.001);
		assertTrue(TelaPrincipal.db.findProduct().isEmpty());

		// A later delivery screen is pre-filled from the saved purchase.
		TelaDados proxima = Robolectric.buildActivity(TelaDados.class).setup().get();
		assertEquals("Rua A", texto(proxima, R.id.edtEndereco));
	}
}
