package br.com.evtelix.portal.perfumesimportadosup;

//Nessa classe armazenamos as informações do produto
//Quantidade, preço, etc.
public class Produtos {
    public int id;
    /**
     * img holds an Android drawable resource id, stored in an INTEGER column.
     */
    public int img;
    public int qtd;
    public String nome;
    public double preco;
    public Produtos()
    {
    	
    }
    public Produtos(int id,String nome,int img,int qtd,double preco){
             this.id = id;
             this.img=img;
             this.nome =nome;
             this.qtd=qtd;
             this.preco=preco;
    }

}
