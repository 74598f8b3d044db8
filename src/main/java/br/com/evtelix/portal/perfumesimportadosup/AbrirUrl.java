package br.com.evtelix.portal.perfumesimportadosup;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

//Classe responsável por abrir o site da empresa e funciona de forma simples. Cria-se um WebView
//e o link que queremos abrir é passado por meio da Intent.
public class AbrirUrl extends Activity {
	WebView web;
	@Override 
	public void onCreate( Bundle icicle ){
	    super.onCreate(icicle);
	    web = new WebView(this);
	    WebSettings ws = web.getSettings();
	    ws.setSaveFormData( false );
	    ws.setJavaScriptEnabled( true );	
	    ws.setSupportZoom( true );
	    // The address comes from the "url" extra of the starting Intent and is loaded before the
	    // WebView becomes the content view.
	    String url = getIntent().getStringExtra("url");
	    web.loadUrl(url);
	    setContentView( web );
	  }	
	
	/**
	 * Leaving this screen pauses the WebView and finishes the activity, so it is never resumed and
	 * reopening it builds a new WebView.
	 */
	public void onPause(){
		super.onPause();
		web.onPause();
		finish();
	}
}
