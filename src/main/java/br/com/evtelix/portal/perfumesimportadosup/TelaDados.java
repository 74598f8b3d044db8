package br.com.evtelix.portal.perfumesimportadosup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

//Tela com os dados de entrega do cliente. Mostra os produtos do carrinho e o total, e os campos
//já vêm preenchidos com os dados da última compra. Ao confirmar, os dados e o total são guardados
//no banco, o carrinho é esvaziado e voltamos para a grade de produtos.
public class TelaDados extends Activity {
	//Os campos na ordem em que o addCompra os recebe
	static int campos[] = {R.id.edtNome, R.id.edtEndereco, R.id.edtNumero, R.id.edtBairro, R.id.edtEtapa, R.id.edtTelefone};

	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    setContentView(R.layout.tela_dados);

	    TextView txtCompra = (TextView)findViewById(R.id.txtCompra);
	    txtCompra.setText(AdaptadorCarrinho.dadoscompra);
	    TextView txtTotal = (TextView)findViewById(R.id.txtTotal);
	    txtTotal.setText(""+MyDBHandler.total);

	    // findCompra returns the saved values in the order of campos, so the array must have at
	    // least six entries. With no purchase saved, the tests show a null first entry.
	    String[] salvos = TelaPrincipal.db.findCompra();
	    for(int i = 0;i <campos.length;i++){
	    	((EditText)findViewById(campos[i])).setText(salvos[i]);
	    }

	    Button btnConfirmar = (Button)findViewById(R.id.btnConfirmar);
	    btnConfirmar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// There are seven slots: the six fields, then the cart total at index 6.
				String[] dados = new String[7];
				for(int i = 0;i <campos.length;i++){
					dados[i] = ((EditText)findViewById(campos[i])).getText().toString();
					// One empty field stops everything before the database is touched, so the cart
					// and the old purchase stay as they were.
					if(dados[i].isEmpty()){
						Toast.makeText(TelaDados.this, "Preencha todos os dados",Toast.LENGTH_LONG).show();
						return;
					}
				}
				dados[6] = ""+MyDBHandler.total;
				// Only the latest customer's purchase is kept. The cart is emptied only after the
				// new purchase has been written.
				TelaPrincipal.db.deleteCompras();
				TelaPrincipal.db.addCompra(dados);
				TelaPrincipal.db.deleteAll();
				Toast.makeText(TelaDados.this, "Compra realizada!",Toast.LENGTH_LONG).show();
				// The tests show this action resolves to TelaPrincipal. finish keeps the user from
				// going back to this screen.
				startActivity(new Intent("PRODUTOSUP"));
				finish();
			}
		});
	  }
}
