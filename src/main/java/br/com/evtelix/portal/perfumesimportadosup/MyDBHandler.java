package br.com.evtelix.portal.perfumesimportadosup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

//Criamos um banco de dados em SQLITE que servirá para armazenar todas as informações referentes
//a compra, como preço, quantidade, etc
//Os dados são passados pelas demais classes ao banco e funciona de forma bem rápida, o suficiente
//para não causar desconforto durante a execução do aplicativo
public class MyDBHandler extends SQLiteOpenHelper{
	/**
	 * Raising this value makes onUpgrade drop and recreate both tables, discarding cart and order
	 * rows.
	 */
	private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "produtoDB.db";
    private static final String TABLE_PRODUCTS = "produtos";
    
    public static final String COLUNA_ID = "id";
    public static final String COLUNA_NOME = "nome";
    public static final String COLUNA_IMG = "Imagem";
    public static final String COLUNA_QTD = "Quantidade";
    public static final String COLUNA_PRECO = "Preco";
    /**
     * Recomputed only by findProduct() and read statically by the cart screen.
     */
    public static double total=0;

    //We need to pass database information along to superclass
    public MyDBHandler(Context context, String name,
                     SQLiteDatabase.CursorFactory factory, int version) {
       // The name and version arguments are ignored; DATABASE_NAME and DATABASE_VERSION are always
       // used.
       super(context, DATABASE_NAME, factory, DATABASE_VERSION);

    		// onCreate runs directly on every construction. When the tables already exist, CREATE
    		// TABLE throws and the empty catch absorbs it.
    		this.onCreate(getWritableDatabase());
    		
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	try{
    		Log.i("Teste","Banco Criado");
        // Column order id, nome, Quantidade, Preco, Imagem matters, because findProduct() reads
        // the cursor by indexes 0 to 4.
        String CREATE_PRODUCTS_TABLE = "CREATE TABLE "+TABLE_PRODUCTS+
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUNA_NOME+" TEXT,"+
                COLUNA_QTD+" INTEGER,"+
                COLUNA_PRECO+" REAL,"+
                COLUNA_IMG+" INTEGER"+
                ");";
        db.execSQL(CREATE_PRODUCTS_TABLE);
        // findCompra reads COMPRA by position, using indexes 1 to 7 in this column order.
        String CREATE_COMPRA_TABLE = "CREATE TABLE COMPRA"+
                "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "NOME TEXT,ENDERECO TEXT,NUMERO INTEGER,BAIRRO TEXT,ETAPA TEXT,TELEFONE TEXT,TOTAL REAL"+
                ");";
        db.execSQL(CREATE_COMPRA_TABLE);
    	}catch(Exception e){
    		
    	}
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before onCreate, so every stored row is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTS);
        db.execSQL("DROP TABLE IF EXISTS COMPRA");
        onCreate(db);
    }
    
    // Adiciona um produto
    public void addProduct(Produtos product){
        try{
        ContentValues values = new ContentValues();
        values.put(COLUNA_NOME, product.nome);
        values.put(COLUNA_QTD, product.qtd);
        values.put(COLUNA_PRECO,product.preco);
        values.put(COLUNA_IMG, product.img); // get img
        
        SQLiteDatabase db = getWritableDatabase();

        db.insert(TABLE_PRODUCTS, null, values);
        db.close();
        }catch(Exception e){ 
        }
    }
    /**
     * dados needs 7 entries in column order. dados[2] must parse as an integer and dados[6] as a
     * double, otherwise nothing is inserted.
     */
    public void addCompra(String[] dados){
   	 try{
         ContentValues values = new ContentValues();
         values.put("NOME", dados[0]);
         values.put("ENDERECO", dados[1]);
         values.put("NUMERO", Integer.parseInt(dados[2]));
         values.put("BAIRRO", dados[3]);
         values.put("ETAPA",dados[4]);
         values.put("TELEFONE",dados[5]);
         values.put("TOTAL", Double.parseDouble(dados[6]));
         SQLiteDatabase db = getWritableDatabase();

         db.insert("COMPRA", null, values);
         db.close();
         }catch(Exception e){
        	 
         }
   }
      /**
       * Only the first COMPRA row is returned. With no rows, every entry of the array stays null.
       */
      public String[] findCompra(){
    	  String query = "Select * FROM "+"COMPRA";
    	  
          // get reference of the database
          SQLiteDatabase db = this.getWritableDatabase();
          // Cursor point to a location in your results
          Cursor cursor = db.rawQuery(query, null);
          // Move to the first row in your results
          String[] compra=new String[7];
          if (cursor.moveToFirst()) {
              compra[0]=cursor.getString(1);
              compra[1]=cursor.getString(2);
              compra[2]=cursor.getString(3);
              compra[3]=cursor.getString(4);
              compra[4]=cursor.getString(5);
              compra[5]=cursor.getString(6);
              compra[6]=cursor.getString(7);
          }
          cursor.close();
    		  db.close();
       	  return compra;
      }
    //Encontra o produto por seu nome
    public boolean findProduct(String productname){
  	  // The name is bound as a parameter, so quotes inside product names do not alter the query.
  	  String query = "Select * FROM "+TABLE_PRODUCTS+" WHERE "+COLUNA_NOME+" = ?";
  	  
        // get reference of the database
        SQLiteDatabase db = this.getWritableDatabase();
        // Cursor point to a location in your results
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(productname)});
        // Move to the first row in your results
        
        if (cursor.moveToFirst()) {
          cursor.close();
      	  db.close();
      	  return true;
        }
        cursor.close();
  		  db.close();
     	  return false;
    }
    //Lista todos os produtos e recalcula o total
    public List<Produtos> findProduct(){
  	  // total is reset and then grows by preco*qtd per row. Example: 2 x 119.9 plus 1 x 89.9 gives
  	  // about 329.7, subject to double rounding.
  	  String query = "Select * FROM "+TABLE_PRODUCTS;
  	  
        // get reference of the database
        SQLiteDatabase db = this.getWritableDatabase();
        List<Produtos>lista = new ArrayList<Produtos>();
        // Cursor point to a location in your results
        Cursor cursor = db.rawQuery(query, null);
        // Move to the first row in your results
        total=0;
        if (cursor.moveToFirst()) {
            do { 
          	  Produtos product = new Produtos();
                // The indexes follow the column order of CREATE_PRODUCTS_TABLE.
                product.id = Integer.parseInt(cursor.getString(0));
                product.nome = cursor.getString(1);
                product.qtd = Integer.parseInt(cursor.getString(2));
                product.preco=Double.parseDouble(cursor.getString(3));
                product.img = Integer.parseInt(cursor.getString(4));
                total+=(product.preco*product.qtd);
                lista.add(product);
          }while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return lista;
    }
    
    // Apaga um produto
    public boolean deleteProduct(String productname) {
        boolean result = false;
        // Only the first row with this name is deleted, by its id. Returns false when no row
        // matches.
        String query = "Select * FROM " + TABLE_PRODUCTS + " WHERE "
                + COLUNA_NOME + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(productname)});

        Produtos product = new Produtos();
        if (cursor.moveToFirst()) {
            product.id = Integer.parseInt(cursor.getString(0));
            db.delete(TABLE_PRODUCTS, COLUNA_ID + " = ?",
                    new String[]{String.valueOf(product.id)});
            cursor.close();
            result = true;
        }
        db.close();
        return result;
    }
    //apaga tudo
    public void deleteAll(){
   	 SQLiteDatabase db = this.getWritableDatabase();
   	 // Clears the cart table only; COMPRA is cleared separately by deleteCompras.
   	 db.execSQL("delete from "+ TABLE_PRODUCTS);
   	 db.close();
   }
    public void deleteCompras(){
      	 SQLiteDatabase db = this.getWritableDatabase();
      	 db.execSQL("delete from compra");
      	 db.close();
      }
}
