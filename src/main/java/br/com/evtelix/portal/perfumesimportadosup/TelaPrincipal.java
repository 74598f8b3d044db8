package br.com.evtelix.portal.perfumesimportadosup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

//Tela principal do aplicativo: cria o banco de dados usado por todas as telas e monta a grade
//com todos os produtos, seus preços e o botão que abre o site da loja
public class TelaPrincipal extends Activity {
	public static MyDBHandler db;

	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    setContentView(R.layout.tela_principal);
	    // Every other screen reads this static handler, so this screen must be created first. Each
	    // onCreate replaces the handler, but the data survives because the tests see it through
	    // new handlers.
	    db = new MyDBHandler(this, null, null, 1);

	    GridView grade = (GridView)findViewById(R.id.gridProdutos);
	    // The three arrays are read by position, so they must have the same length and order.
	    grade.setAdapter(new AdaptadorProdutos(this, TelaCarrinho.nomes, TelaCarrinho.imagens, TelaCarrinho.precos));

	    Button btnSite = (Button)findViewById(R.id.btnSite);
	    btnSite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// AbrirUrl loads the address passed under the "url" extra.
				Intent it = new Intent(TelaPrincipal.this, AbrirUrl.class);
				it.putExtra("url", getString(R.string.url_site));
				startActivity(it);
			}
		});
	  }
}
