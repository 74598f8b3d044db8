package br.com.evtelix.portal.perfumesimportadosup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

//O adaptador do carrinho também é semelhante a tela principal
//A janela da camada vista, no caso o carrinho, ela é inflada para que possa ter todos os elementos
//necessários em seus devidos lugares, depois, os dados são adicionados para que seja exibido na tela
//e o ListView ao fim, repetira isso sempre.
//Aqui, além de exibir as informações necessárias, devemos verificar o total da compra, e fazer com que
//ele seja atualizado sempre que o usuário tirar um produto ou adicionar
//Dadoscompra acumula o nome e a quantidade de cada produto exibido
public class AdaptadorCarrinho extends BaseAdapter{
	
	private Context ctx;
	private List<Produtos> lista;
	/**
	 * total and dadoscompra grow on every getView call, including redraws of the same row. The
	 * constructor resets both, and TelaCarrinho.update also clears dadoscompra.
	 */
	public double total=0;
	public static String dadoscompra="";
	public AdaptadorCarrinho(Context ct,List<Produtos>lista){
		ctx=ct;
		this.lista=lista;
		total=0;
		dadoscompra="";
	}
@Override
	public int getCount() {
		return lista.size();
	}

	@Override
	public Object getItem(int position) {
		return lista.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int posicao, View convertView, ViewGroup parent) {
		LayoutInflater vi = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = vi.inflate(R.layout.produto_carrinho, null);
		
		final Produtos p = lista.get(posicao);
		
		TextView txtNome = (TextView)v.findViewById(R.id.txtNome);
		txtNome.setText(p.nome);
	
		
		TextView txtQtd = (TextView)v.findViewById(R.id.txtQtd);
		txtQtd.setText(""+p.qtd);
		
		TextView txtPreco = (TextView)v.findViewById(R.id.txtValor);
		txtPreco.setText(""+p.preco);
		
		dadoscompra+=p.nome+p.qtd+" ";
		final String nome = p.nome;
		// Example: preco 119.9 with qtd 2 adds 239.8 to total.
		total+=(p.preco*p.qtd);
		
		
		// The product is removed from the database by name. TelaCarrinho.update then refills the
		// shared list in place, and only after that is the adapter told to redraw.
		Button excluir = (Button)v.findViewById(R.id.btnExcluir);
		excluir.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				TelaPrincipal.db.deleteProduct(nome);
				TelaCarrinho.update();	
				notifyDataSetChanged();
			}
		});
		return v;
	}
}
