/*
 * Checks the database handler against a Robolectric application context: products are saved, found
 * by name, listed in insertion order, deleted and totalled, and a purchase's delivery data is
 * saved and read back. A handler reopened with abre() sees the same rows.
 */
package br.com.evtelix.portal.perfumesimportadosup;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDBHandlerTest {
	MyDBHandler db = abre();

	static MyDBHandler abre() {
		return new MyDBHandler(RuntimeEnvironment.getApplication(), null, null, 1);
	}

	@Test
	public void produtosPorNomeListaETotal() {
		db.addProduct(new Produtos(0, "Angel", R.drawable.perffem50ml, 2, 10.5));
		db.addProduct(new Produtos(0, "Kouros", R.drawable.perfmas50ml, 1, 3.0));
		// A new handler still finds both products, so they live in the database and not in the
		// handler object.
		db = abre();
		assertTrue(db.findProduct("Angel"));
		assertFalse(db.findProduct("Polo"));
		List<Produtos> lista = db.findProduct();
		assertEquals(2, lista.size());
		assertEquals("Kouros", lista.get(1).nome);
		assertEquals(R.drawable.perfmas50ml, lista.get(1).img);
		// The static total, read right after the list lookup, is 2 × 10.5 + 1 × 3.0 = 24.0.
		assertEquals(24.0, MyDBHandler.total, 0.001);

		assertTrue(db.deleteProduct("Angel"));
		// Deleting a name that is already gone returns false rather than failing.
		assertFalse(db.deleteProduct("Angel"));
		assertEquals(1, db.findProduct().size());
		assertEquals(3.0, MyDBHandler.total, 0.001);
		db.deleteAll();
		assertTrue(db.findProduct().isEmpty());
		assertEquals(0.0, MyDBHandler.total, 0.001);
	}

	@Test
	public void compraGuardadaLidaESoADoUltimoCliente() {
		assertNull(db.findCompra()[0]);
		String[] ana = {"Ana", "Rua A", "12,5", "Centro", "2", "5555-0000", "10.5"};
		db.addCompra(ana);
		// A purchase whose number field is "12,5" is not kept; the same data with "12" is kept.
		assertNull(db.findCompra()[0]);

		ana[2] = "12";
		db.addCompra(ana);
		assertArrayEquals(ana, abre().findCompra());
		db.deleteCompras();
		db.addCompra(new String[]{"Bia", "Rua B", "7", "Norte", "1", "5555-1111", "20.5"});
		assertEquals("Bia", db.findCompra()[0]);
		assertEquals("20.5", db.findCompra()[6]);
	}
}
