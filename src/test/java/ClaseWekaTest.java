/*
 * These tests fill a claseWeka bean through Ejemplo.rellenar, as the form page does, and check
 * each job: opening and closing the connection, listing brands and models, the table of
 * recommended ads and the price prediction. The helpers turn the bean's outputs into values to
 * compare: precio parses the euros out of the prediction sentence, ids pulls the ad ids in table
 * order, and leidas keeps the non-null list entries, sorted. recomendados opens the connection
 * before reading the table and closes it after, and expects each of those calls to return "".
 * Several tests depend on fixed data: four brands, three A4 ads with known ids, and a test file at
 * a fixed path.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import dorviLor.claseWeka;

//Pruebas de cada trabajo del bean, rellenado como lo hace el ejemplo (la pagina del formulario)
public class ClaseWekaTest
{
	/**
	 * The whole prediction text must match, and group 1 captures only whole euros, so a price with
	 * decimals or extra text makes precio fail.
	 */
	private static final Pattern PRECIO = Pattern.compile("El resultado de la predicción es : (\\d+) €\\.");

	/**
	 * modelo sits at index 1, the slot that prediccionDistingueModelosNoNumericos replaces to
	 * build the A6 case.
	 */
	private static final String[] A4 = { "marca=Audi", "modelo=A4", "carroceria=Berlina", "mes=03", "año=2008",
			"cambio=Manual", "combustible=Diesel" };

	//Precio que da prediccion; si no da ninguno, la prueba falla con su texto
	private static int precio(String algoritmo, String... campos) throws Exception
	{
		// The fields are copied into an ArrayList because the list from Arrays.asList is
		// fixed-size and add would throw.
		List<String> lista = new ArrayList<String>(Arrays.asList(campos));
		lista.add("algoritmo=" + algoritmo);
		String texto = Ejemplo.rellenar(lista.toArray(new String[0])).prediccion();
		Matcher m = PRECIO.matcher(texto);
		// The bean's text is the failure message, so an error sentence from prediccion shows up in
		// the report.
		assertTrue(texto, m.matches());
		return Integer.parseInt(m.group(1));
	}

	//Tabla de recomendados para los campos dados, con su conexion abierta y cerrada
	private static String recomendados(String... campos) throws Exception
	{
		claseWeka bean = Ejemplo.rellenar(campos);
		assertEquals("", bean.abrirConexion());
		String tabla = bean.recomendados();
		assertEquals("", bean.cerrarConexion());
		return tabla;
	}

	//Entradas de una lista del bean que no son null, ordenadas
	private static String[] leidas(String[] lista)
	{
		// Sorting makes the check independent of the order the bean fills its array, and dropping
		// nulls removes the unused slots.
		return Arrays.stream(lista).filter(entrada -> entrada != null).sorted().toArray(String[]::new);
	}

	//Ids de los anuncios de la tabla, en su orden
	private static List<String> ids(String tabla)
	{
		List<String> ids = new ArrayList<String>();
		// An id is the digits between "id=" and the closing quote, so a link ending in
		// id=181000101' yields "181000101".
		Matcher m = Pattern.compile("id=(\\d+)'").matcher(tabla);
		while (m.find())
		{
			ids.add(m.group(1));
		}
		return ids;
	}

	@Test
	public void conexionYMarcas() throws Exception
	{
		claseWeka bean = Ejemplo.rellenar();
		assertEquals("", bean.abrirConexion());
		String[] marcas = bean.listarMarcas();
		// The array always has 100 slots, but only four of them hold a brand.
		assertEquals(100, marcas.length);
		assertArrayEquals(new String[] { "Audi", "Fiat", "Peugeot", "Seat" }, leidas(marcas));
		assertEquals("", bean.cerrarConexion());
	}

	@Test
	public void modelosDeLaMarca() throws Exception
	{
		claseWeka bean = Ejemplo.rellenar("marca=Fiat");
		bean.abrirConexion();
		assertArrayEquals(new String[] { "500", "Punto" }, leidas(bean.listaModelos()));
		assertEquals("", bean.cerrarConexion());
	}

	@Test
	public void recomendadosListaTodosDelMasBarato() throws Exception
	{
		String tabla = recomendados(A4);
		assertEquals(Arrays.asList("181000101", "181000102", "181000103"), ids(tabla));
		assertTrue(tabla, tabla.contains("<td>03-2008</td>"));
	}

	@Test
	public void recomendadosConDecimalesYExtras() throws Exception
	{
		List<String> campos = new ArrayList<String>(Arrays.asList(A4));
		campos.addAll(Arrays.asList("potencia=140", "kilometros=100000", "consumo=6.5"));
		assertEquals(Arrays.asList("181000101", "181000102", "181000103"), ids(recomendados(campos.toArray(new String[0]))));
		// Asking for a navegador drops ad 181000101, and also asking for wd4 leaves no ad at all.
		campos.add("navegador=on");
		assertEquals(Arrays.asList("181000102", "181000103"), ids(recomendados(campos.toArray(new String[0]))));
		campos.add("wd4=on");
		String ninguno = recomendados(campos.toArray(new String[0]));
		assertTrue(ninguno, ninguno.contains("No se han encontrado vehiculos con esas características."));
	}

	@Test
	public void prediccionConCadaAlgoritmo() throws Exception
	{
		for (String algoritmo : new String[] { "M5P", "LinearRegression" })
		{
			int audi = precio(algoritmo, "marca=Audi", "modelo=A4", "potencia=140", "mes=03", "año=2008", "kilometros=100000");
			//Un campo vacio queda como valor ausente y el modelo da precio igualmente
			int fiat = precio(algoritmo, "marca=Fiat", "modelo=500", "mes=05", "año=2010", "kilometros=40000");
			assertTrue(algoritmo + ": " + audi + " " + fiat, audi > fiat);
		}
	}

	@Test
	public void prediccionDistingueModelosNoNumericos() throws Exception
	{
		List<String> a6 = new ArrayList<String>(Arrays.asList(A4));
		a6.set(1, "modelo=A6");
		assertNotEquals(precio("M5P", A4), precio("M5P", a6.toArray(new String[0])));
	}

	@Test
	public void prediccionRechazaAlgoritmosSinModelo() throws Exception
	{
		String fuera = Ejemplo.rellenar("marca=Audi", "modelo=A4", "algoritmo=../x").prediccion();
		assertTrue(fuera, fuera.contains("Algoritmo no valido: ../x"));
		String sinModelo = Ejemplo.rellenar("marca=Audi", "modelo=A4", "algoritmo=J48").prediccion();
		assertTrue(sinModelo, sinModelo.contains("Error al construir la evaluacion."));
		//El texto del usuario que vuelve en un mensaje de error se escribe escapado en el HTML
		String marcado = Ejemplo.rellenar("marca=Audi", "modelo=A4", "algoritmo=<b>M5P").prediccion();
		assertTrue(marcado, marcado.contains("&lt;b&gt;M5P") && !marcado.contains("<b>"));
		String potencia = Ejemplo.rellenar("marca=Audi", "modelo=A4", "potencia=<b>140", "algoritmo=M5P").prediccion();
		assertTrue(potencia, potencia.contains("&lt;b&gt;140") && !potencia.contains("<b>"));
	}

	@Test
	public void prediccionSinFicheroDeTest() throws Exception
	{
		// The test file is moved aside and restored in finally so later tests still find it, and
		// each rename is asserted so a failed move stops the test.
		File fichero = new File("C:/Archivos para PFC/test.arff");
		File apartado = new File("C:/Archivos para PFC/test.arff.apartado");
		assertTrue(fichero.renameTo(apartado));
		try
		{
			String texto = Ejemplo.rellenar("marca=Audi", "modelo=A4", "algoritmo=M5P").prediccion();
			assertTrue(texto, texto.contains("Test no encontrado."));
		}
		finally
		{
			assertTrue(apartado.renameTo(fichero));
		}
	}
}
