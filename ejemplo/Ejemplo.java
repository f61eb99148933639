/*
 * Ejemplo: hace la parte de la pagina del formulario. Cada argumento es un campo, nombre=valor,
 * con el nombre de la propiedad del bean. Un campo de texto que no se da llega como "" y una
 * casilla de extra que no se da no llega (su propiedad queda a null).
 */
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dorviLor.claseWeka;

public class Ejemplo
{
	//Campos de texto del formulario
	static final List<String> CAMPOS_TEXTO = Arrays.asList("marca", "modelo", "carroceria", "potencia", "mes", "año",
			"cambio", "kilometros", "combustible", "consumo", "algoritmo");

	//Rellena el bean con los campos, como hace la pagina
	public static claseWeka rellenar(String... campos) throws Exception
	{
		// Every text field starts as "", so a missing one still reaches its setter; extras are not
		// listed here, so a missing extra never reaches its setter and stays null.
		Map<String, String> valores = new HashMap<String, String>();
		for (String nombre : CAMPOS_TEXTO)
		{
			valores.put(nombre, "");
		}
		for (String campo : campos)
		{
			// Splits at the first '=' only, so "a=b=c" sets a to "b=c". An argument with no '='
			// gives -1 and substring throws.
			int igual = campo.indexOf('=');
			// A field given twice keeps its last value.
			valores.put(campo.substring(0, igual), campo.substring(igual + 1));
		}
		claseWeka bean = new claseWeka();
		for (PropertyDescriptor propiedad : Introspector.getBeanInfo(claseWeka.class).getPropertyDescriptors())
		{
			// Names that match no writable property are dropped silently.
			if (propiedad.getWriteMethod() != null && valores.containsKey(propiedad.getName()))
			{
				// The value is always a String, so a setter taking another type throws
				// IllegalArgumentException.
				propiedad.getWriteMethod().invoke(bean, valores.get(propiedad.getName()));
			}
		}
		return bean;
	}

	//Escribe las entradas de una lista del bean que no son null
	static void imprimir(String titulo, String[] lista)
	{
		System.out.println(titulo);
		for (String entrada : lista)
		{
			if (entrada != null)
			{
				System.out.println("  " + entrada);
			}
		}
	}

	public static void main(String[] args) throws Exception
	{
		claseWeka bean = rellenar(args);
		System.out.println("abrirConexion: " + bean.abrirConexion());
		imprimir("Marcas:", bean.listarMarcas());
		imprimir("Modelos de " + bean.getMarca() + ":", bean.listaModelos());
		System.out.println(bean.prediccion());
		System.out.println(bean.recomendados());
		System.out.println("cerrarConexion: " + bean.cerrarConexion());
	}
}
