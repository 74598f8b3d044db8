package br.com.evtelix.portal.perfumesimportadosup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

//Adaptador responsável por montar a grade com todos os produtos
//Começamos escolhendo o layout que desejámos, inclusive, sua forma. No caso, adicionamos as fotografias,
//quantidade, preço e a descrição do produto. Adicionamos um listener do elemento botão e atribuímos ao 
//banco de dados os dados do produto, como código imagem,preço,quantidade e o nome. Verificamos também se 
//o produto já existe no carrinho para não haver problemas.
//Atualizamos o status do aplicativo, e atualizamos o carrinho.
//Por fim, os dados da grade são exibidos por meio d elistas
//As informações sobre o produto, preço, quantidade e etc são armazenadas na memória
public class AdaptadorProdutos extends BaseAdapter{
	 
	private Context ctx;
	/**
	 * imagens, nome and precos are parallel arrays indexed by grid position. getCount uses
	 * imagens.length, so the other two must be at least that long.
	 */
	private final int[] imagens;
	private final String[] nome;
	private final double[] precos;
	
	public AdaptadorProdutos(Context ct,String[] nomes,int[] imgs,double[] precos){
		ctx = ct;
		imagens = imgs;
		nome=nomes;
		this.precos=precos;
	}
	@Override
	public int getCount() {
		return imagens.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View gridView;

            gridView = new View(ctx);
          
            gridView = inflater.inflate(R.layout.tela_grid, null);

      
       // Spinner positions 0 to 9 stand for quantities 1 to 10, matching the +1 applied when
       // buying.
       String[] qtd = new String[]{"1","2","3","4","5","6","7","8","9","10"};
        final Spinner spnQTD = (Spinner)gridView.findViewById(R.id.spnQtd);
        
        spnQTD.setAdapter(new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, qtd));
            
        final TextView textView = (TextView)gridView.findViewById(R.id.txtNProd);
        final TextView txtPreco = (TextView)gridView.findViewById(R.id.txtPreco);

        // append keeps any text the layout already puts in the price view before the number.
        txtPreco.append(""+precos[position]);
        textView.setText(nome[position]);
        ImageView imageView = (ImageView)gridView.findViewById(R.id.gridItem);

        imageView.setImageResource(imagens[position]);
        

        Button btn = (Button) gridView.findViewById(R.id.btnComprar);
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
				// A name already in the cart is refused, so this path never adds a second row with
				// the same name.
				if(TelaPrincipal.db.findProduct(nome[position])){
					Toast.makeText(ctx, "Produto já foi adicionado!", Toast.LENGTH_LONG).show();
				}else{
					Produtos p=new Produtos();
					p.nome = nome[position];
					p.img =imagens[position];
					// Example: choosing the third entry, position 2, stores qtd 3.
					p.qtd = spnQTD.getSelectedItemPosition()+1;
					p.preco = precos[position];
					TelaPrincipal.db.addProduct(p);	
					// The grid position goes along as the "produto" extra. Any exception raised in
					// this handler is discarded.
					Intent it = new Intent("CARRINHOUP");
					it.putExtra("produto",position);
					AdaptadorProdutos.this.ctx.startActivity(it);
					
				}
			}catch(Exception e){}
			}
		});
        return gridView;
	}

}
