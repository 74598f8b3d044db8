/*
 * Shows the shopping cart: onCreate loads every saved product row from the shared database in
 * TelaPrincipal.db, hands that list to AdaptadorCarrinho for display and shows the order total.
 * The list and total label are static so the static update() can reload them after
 * AdaptadorCarrinho's delete button removes a row. Two buttons lead back to the product grid or on
 * to the checkout data screen.
 */
package br.com.evtelix.portal.perfumesimportadosup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

//Sobre os produtos apresentados no aplicativo, estão disponíveis todas as informações necessárias
//como o nome e o preço deles
public class TelaCarrinho extends Activity{
	AdaptadorCarrinho ac;

	/**
	 * Same list object the adapter holds, so update() refills it in place instead of replacing it,
	 * keeping the adapter pointed at current data.
	 */
	static List<Produtos> comprados;
	/**
	 * Static so update() can reach it; update() therefore requires onCreate to have run first, or
	 * both fields are still null.
	 */
	static TextView txtTotal;
	
	static String nomes[] ={"Creme Anti idade Diurno","Creme anti idade Noturno","UP 01! Azzaro Masculino","UP 02! 212 Sexy Feminino","UP 03! Boss Masculino","UP 06! Amor Amor Feminino","UP 05! Bulgari Black Masculino","UP 08! Angel Feminino","UP 07! Dolce & Gabanna Masculino","UP 10! Carolina Herrera Feminino","UP 09! Armani White Masculino","UP 14! D&G Light Blue Feminino",
		"UP 11! Ferrari Black Masculino","UP 16! Dolce & Gabbana Feminino","UP 13! Ferrari Red Masculino","UP 22! Flower by Kenzo Feminino","UP 15! Kouros",
		"UP 24! Gabriela Sabatini Feminino","UP 17! Polo Masculino","UP 26! J'adore","UP 19! Polo Blue Masculino","UP 25! CK One Unissex","UP 27!CK Be Unissex","UP 28! Jean Poul Gaultier Feminino",
		"UP 21! Polo Black Masculino","UP 32! Anais Anais Feminino","UP 31! Joop! Nightflight Masculino","UP 34! Hypnôse Feminino","UP 33! Fahrenheit Masculino","UP 36! CK in2u Her Feminino","UP 35! Armani Black Code Masculino","UP 38! Fantasy Feminino",
		"UP 37! Diesel Fuel For Life Masculino","UP 40! The One Feminino","UP 39! Allure Sport Masculino","UP 42! Ange ou Démon Feminino","UP 41! Lapidus Masculino","UP 44! Glow by J. Lo Feminino","UP 43! Animale Masculino","UP 46! Lady Million Feminino",
		"UP 45! 212 Men Masculino","UP 47! One Million Masculino","UP Veneto!","UP Versailles Masculino!","Hidratante Carolina Herrera","Hidratante CK Be","Hidratante Angel","Hidratante Dolce & Gabbana","Hidratante Gabriela Sabatini","Hidratante Fantasy","Hidratante Pés, Mãos e Cotovelos","Condicionador Cabelos Normais com Macadâmia","Shampoo Cabelos Normais - Macadâmia","Condicionador Cabelos Secos - Óleo de Argan e Ômega 6","Shampoo Cabelos Secos - Óleo de Argan e Ômega 6","Shampoo Cabelos Oleosos - Queratina","Sabonete Líquido - Corpo","Sabonete Líquido - Mãos","Antisséptico","Gel dental"};
	/**
	 * AdaptadorProdutos counts items by imagens.length and indexes nomes and precos with the same
	 * position, so those two arrays must be at least as long as this one.
	 */
	static int imagens[] = {R.drawable.antiidadediurno, R.drawable.antiidadenoturno,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,
			R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perfuni50ml,R.drawable.perfuni50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,
			R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perffem50ml,R.drawable.perfmas50ml ,R.drawable.perfmas50ml,R.drawable.veneto,R.drawable.versaillesmasculino,R.drawable.cremhid,R.drawable.cremhid,R.drawable.cremhid,R.drawable.cremhid,R.drawable.cremhid,R.drawable.cremhid,R.drawable.crememb,R.drawable.uphairconmac,R.drawable.uphairshamac,R.drawable.uphairconoar,R.drawable.uphairshaoar,R.drawable.uphairshaqba,R.drawable.saboneteliquidocorpo,R.drawable.saboneteliquidomaos,R.drawable.dentabu,R.drawable.dentgde};
	//Um preço por produto, na mesma ordem dos nomes (valores provisórios)
	static double precos[] = {89.90,89.90,
			119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,
			119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,
			119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,119.90,
			119.90,119.90,99.90,99.90,49.90,49.90,49.90,49.90,49.90,49.90,39.90,29.90,29.90,29.90,29.90,29.90,24.90,24.90,19.90,14.90};
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    setContentView(R.layout.tela_carrinho);
	  
	    // findProduct() also recomputes the static MyDBHandler.total, so the total shown below is
	    // only current because this call comes first.
	    comprados = TelaPrincipal.db.findProduct();
	    
	    ListView lv = (ListView)findViewById(R.id.listaCarrinho);
		ac = new AdaptadorCarrinho(this,comprados);
		lv.setAdapter(ac);
		txtTotal = (TextView)findViewById(R.id.txtTotal);
		// Example: rows of 119.90 x 2 and 89.90 x 1 give a total near 329.70, shown with Double's
		// default text conversion and no currency formatting.
		txtTotal.setText(""+MyDBHandler.total);
		
		Button btnContinuar = (Button)findViewById(R.id.btnContinuar);
		btnContinuar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Implicit action name, resolved by the app manifest to the product grid screen.
				Intent it = new Intent("PRODUTOSUP");
				startActivity(it);		
			}
		});
		
		Button btnFinalizar = (Button)findViewById(R.id.btnFinalizar);
		btnFinalizar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Gated on the total from the last findProduct call rather than the list size; an
				// empty cart leaves total at 0.
				if(MyDBHandler.total>0){
					Intent it = new Intent("DADOSUP");
					String dados="";
					for(int i = 0;i <comprados.size();i++){
						Produtos p = comprados.get(i);
						dados+=p.nome+p.qtd;
					}
					startActivity(it);
				}else{
					Toast.makeText(TelaCarrinho.this, "Adicione algo ao carrinho",Toast.LENGTH_LONG).show();
				}
				
			}
		});
	 
	  }
	
	/**
	 * Called by AdaptadorCarrinho after deleteProduct; the caller then runs notifyDataSetChanged
	 * so the rows redraw from the refilled list. dadoscompra is reset because each getView call
	 * appends to it again.
	 */
	public static void update(){
		  comprados.clear();
		  comprados.addAll(TelaPrincipal.db.findProduct());
		 
		  txtTotal.setText(""+MyDBHandler.total);
		  AdaptadorCarrinho.dadoscompra="";
	}
	
	/**
	 * Leaving the cart, including to PRODUTOSUP or DADOSUP, finishes it, so the next visit runs
	 * onCreate and reloads from the database.
	 */
	public void onPause(){
		super.onPause();
		finish();
	}

}
