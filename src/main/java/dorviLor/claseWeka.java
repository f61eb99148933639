/*
 * Estimates a vehicle's price with a saved Weka classifier and lists similar vehicles from a
 * database, working on vehicle data held in instance fields that the setters fill. abrirConexion
 * stores the connection and statement in shared fields. listarMarcas, listaModelos and
 * recomendados run queries through them and keep the latest result set in rs, and cerrarConexion
 * closes them, so it must be called first and this one last. prediccion needs no database: it
 * loads a template ARFF row, blanks it, copies the fields in by attribute index and classifies it.
 * Required fields use an empty string to mean "not given", and optional features count as present
 * whenever they are non-null.
 */
package dorviLor;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import weka.classifiers.Classifier;
import weka.core.Instances;
import weka.core.SerializationHelper;
import weka.core.converters.ConverterUtils;

public class claseWeka 
{	
	/**
	 * Dataset read from the ARFF template on each prediccion call; only its first instance is
	 * filled and classified.
	 */
	private Instances test =null;
	//Variables de conexion BD
	Connection con = null;
	/**
	 * Shared by all query methods, so one object should not run queries from two threads at once.
	 */
	Statement stat = null;
	/**
	 * Overwritten by every query, so cerrarConexion can only close the last result set opened.
	 */
	ResultSet rs = null;
	
	/**
	 * Base name of the serialized classifier file, without the ".model" extension; prediccion
	 * rejects names that resolve outside the model folder.
	 */
	private String algoritmo;
	
	//Variables con la informacion obligatoria del vehiculo
	private String marca;
	/**
	 * These required fields, marca included, are read with equals() in prediccion and
	 * recomendados, so each must be set to a string, empty when unknown; a null makes those calls
	 * throw.
	 */
	private String modelo;
	private String carroceria;
	private String potencia;
	/**
	 * mes is only used together with año, while recomendados can also filter on año alone.
	 */
	private String mes;
	private String año;
	/**
	 * Rebuilt by prediccion in the form the date attribute parses: day 01 of mes and año at
	 * midnight.
	 */
	private String fecha="";
	private String cambio;
	private String kilometros;
	private String combustible;
	private String consumo;
	
	
	//Variables con la informacion opcional del vehiculo
	private String wd4;
	/**
	 * Optional features act as flags: any non-null value, even an empty string, counts as present
	 * and only null means absent.
	 */
	private String airbag;
	private String airbag_a;
	private String airbag_l;
	private String aire_a;
	private String cierre_c;
	private String climatizador;
	private String direccion_a;
	private String elevalunas;
	private String xenon;
	private String llantas;
	private String aparcar_a;
	private String navegador;
	private String asientos_cuero;
	private String techo_s;
	private String abs;
	private String adap_d;
	private String alarma;
	private String asientos_calef;
	private String asientos_ele;
	private String baca;
	private String bizona;
	private String bola;
	private String control_tra;
	private String control_vel;
	private String esp;
	private String anti_niebla;
	private String inmobilizador;
	private String ordenador_bordo;
	private String radio;
	private String radio_cd;
	private String tunning;
	
	public void setMarca(String _marca)
	{
		marca = _marca;
	}
	public String getMarca() 
	{
		return marca;
	}
	
	public void setModelo(String _modelo)
	{
		modelo = _modelo;
	}
	public String getModelo() 
	{
		return modelo;
	}
	
	public void setCarroceria(String _carroceria)
	{
		carroceria = _carroceria;
	}
	
	public String getCarroceria() 
	{
		return carroceria;
	}
	
	public void setPotencia(String _potencia)
	{
		potencia = _potencia;
	}
	
	public String getPotencia() 
	{
		return potencia;
	}
	
	public void setMes(String _mes)
	{
		mes = _mes;
	}
	
	public String getMes() 
	{
		return mes;
	}
	
	public void setAño(String _año)
	{
		año = _año;
	}
	
	
	public void setCambio(String _cambio)
	{
		cambio = _cambio;
	}
	
	public String getCambio() 
	{
		return cambio;
	}

	public void setKilometros(String _kilometros)
	{
		kilometros = _kilometros;
	}
	
	public String getKilometros() 
	{
		return kilometros;
	}
	
	public void setCombustible(String _combustible)
	{
		combustible = _combustible;
	}
	
	public void setConsumo(String _consumo)
	{
		consumo = _consumo;
	}
	
	public void setWd4(String _wd4)
	{
		wd4 = _wd4;
	}
	
	public void setAirbag(String _airbag)
	{
		airbag = _airbag;
	}
	
	public void setAirbag_a(String _airbag_a)
	{
		airbag_a = _airbag_a;
	}
	
	public void setAirbag_l(String _airbag_l)
	{
		airbag_l = _airbag_l;
	}
	
	public void setAire_a(String _aire_a)
	{
		aire_a = _aire_a;
	}
	
	public void setCierre_c(String _cierre_c)
	{
		cierre_c = _cierre_c;
	}
	
	public void setClimatizador(String _climatizador)
	{
		climatizador = _climatizador;
	}
	
	public void setDireccion_a(String _direccion_a)
	{
		direccion_a = _direccion_a;
	}
	
	public void setElevalunas(String _elevalunas)
	{
		elevalunas = _elevalunas;
	}
	
	public void setXenon(String _xenon)
	{
		xenon = _xenon;
	}
	
	public void setLlantas(String _llantas)
	{
		llantas = _llantas;
	}
	
	public void setAparcar_a(String _aparcar_a)
	{
		aparcar_a = _aparcar_a;
	}
	
	public void setNavegador(String _navegador)
	{
		navegador = _navegador;
	}
	
	public void setAsientos_cuero(String _asientos_cuero)
	{
		asientos_cuero = _asientos_cuero;
	}
	
	public void setTecho_solar(String _techo_solar)
	{
		techo_s = _techo_solar;
	}
	
	public void setAbs(String _abs)
	{
		abs = _abs;
	}
	
	public void setAdap_disca(String _adap_disca)
	{
		adap_d = _adap_disca;
	}
	
	public void setAlarma(String _alarma)
	{
		alarma = _alarma;
	}
	
	public void setAsientos_calef(String _asientos_c)
	{
		asientos_calef = _asientos_c;
	}
	
	public void setAsientos_ele(String _asientos_ele)
	{
		asientos_ele = _asientos_ele;
	}
	
	public void setBaca(String _baca)
	{
		baca = _baca;
	}
	
	public void setBizona(String _bizona)
	{
		bizona = _bizona;
	}
	
	public void setBola_r(String _bola)
	{
		bola = _bola;
	}
	
	public void setControl_t(String _control_t)
	{
		control_tra = _control_t;
	}
	
	public void setControl_vel(String _control_vel)
	{
		control_vel = _control_vel;
	}
	
	public void setEsp(String _esp)
	{
		esp = _esp;
	}
	
	public void setAnti_niebla(String _anti_niebla)
	{
		anti_niebla = _anti_niebla;
	}
	
	public void setInmobilizador(String _inmobilizardor)
	{
		inmobilizador = _inmobilizardor;
	}
	
	public void setOrdenador_bordo(String _ordenador)
	{
		ordenador_bordo = _ordenador;
	}
	
	public void setRadio(String _radio)
	{
		radio = _radio;
	}
	
	public void setRadio_cd(String _radio_cd)
	{
		radio_cd = _radio_cd;
	}
	
	public void setTunning(String _tunning)
	{
		tunning = _tunning;
	}
	
	public void setAlgoritmo(String _algoritmo) 
	{
		algoritmo=_algoritmo;
		
	}

	//Metodo para abrir la conexion con la BD
	public String abrirConexion()
	{
		// Collects error messages; an empty return means the connection and statement were both
		// created.
		String texto="";
		// Reset first so that a failed open leaves nulls instead of handles from an earlier
		// connection.
		con = null;
		stat = null;
		rs= null;
		try
		{	
			// A driver that fails to load is only printed, not returned; getConnection then fails
			// and that error is reported instead.
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");			
		}
		catch(Exception e)
		{
			System.out.println("No se ha podido cargar el Driver JDBC-ODBC " + e);			
		}		
		try
		{
			// Connects to the ODBC data source named BD with an empty user and password.
			con = DriverManager.getConnection("jdbc:odbc:BD", "", "");
		}
		catch(Exception e)
		{
			texto+="Error en la conexion - " + e;
		}		
		try
		{
			// If the connection failed, con is null and this throws, so the returned text holds
			// both errors.
			stat = con.createStatement(); 
		}
		catch(Exception e)
		{
			texto+="Error en el estatement" + e;
		}
		return texto;
	}
	
	//Metodo para listar las marcas que se tienen en la BD
	public String[] listarMarcas()
	{
		// Fixed capacity of 100; slots beyond the last row stay null, so callers should stop at
		// the first null.
		String[] lista=new String[100];
		try
		{
			// Query errors are swallowed; the loop below then reads whatever rs holds, or fails
			// silently on null.
			rs = stat.executeQuery("SELECT DISTINCT marca FROM Vehiculos_recogidos");
		}
		catch(Exception e)
		{
		}
		try
		{
			int i=0;
			while(rs.next())
			{	
				lista[i]=rs.getString(1);
				i++;
			}
		}
		catch(Exception e)
		{	
		}
		return lista;
	}
	
	public String[] listaModelos()
	{
		String[] lista=new String[100];
		try
		{
			// marca is bound as a parameter, so setMarca must run before this call.
			PreparedStatement ps = con.prepareStatement("SELECT DISTINCT modelo FROM Vehiculos_recogidos where marca=?");
			ps.setString(1, marca);
			rs = ps.executeQuery();
		}
		catch(Exception e)
		{	
		}
		try
		{
			int i=0;
			while(rs.next())
			{	
				lista[i]=rs.getString(1);
				
				i++;
			}
		}
		catch(Exception e)
		{	
		}
		return lista;
	}
	
	//metodo para cerrar la conexion a la BD
	public String cerrarConexion()
	{
		String texto = "";
		try
		{
			//Si no se ha hecho ninguna consulta no hay rs que cerrar
			if(rs!=null)
			{
				rs.close();
			}
			// If abrirConexion failed these are null, and the exception is reported in the
			// returned text.
			stat.close();
			con.close();
		}
		catch(Exception e)
		{
			texto+="Error al cerrar las conexiones. " + e +"<br>";
		}
		return texto;
	}
	
	public String prediccion()
	{
		// Messages and the price are appended to this prefix; it is returned as HTML.
		String texto ="El resultado de la predicción es : ";
		// Local copy so the numeric suffix below never changes the modelo field used by
		// recomendados.
		String modelo_p=modelo;
		 
		try
		{
			test = ConverterUtils.DataSource.read("C:/Archivos para PFC/test.arff");
			//Si no puede leer el fichero, read escribe el error y devuelve null sin lanzarlo
			if(test==null)
			{
				throw new Exception("no se ha podido leer el fichero");
			}
		}
		catch (Exception e)
		{
		texto+="<br>Test no encontrado. "+ e;
		return texto;
		}
		
	    
	    // When the ARFF does not declare a class attribute, index 2 is used, which is why the
	    // fields below skip index 2.
	    if (test.classIndex() == -1)
	    {
	    	test.setClassIndex(2);
	    }	    
	    
	    // Marks every value of the template row missing, class included, so that fields left empty
	    // stay missing instead of keeping values from the file.
	    for (int i=0;i<test.numAttributes();i++)
	    {
	    	test.firstInstance().setMissing(i);
	    }    
	    	    
	    //Comprobamos si el modelo es numerico, si es asi le añadimos el ".0"
	    if(esNumero(modelo))
	    {
	    	// esNumero relies on Integer.parseInt, so "500" becomes "500.0" while "A4" stays as
	    	// is; a null modelo also counts as not numeric.
	    	modelo_p=modelo+".0";
	    }
	    //Rellenamos las caracteristicas necesarias y opcionales
	    try
	    {
	    	// Nominal values are set by label; a label the attribute does not declare throws,
	    	// which skips to the catch below and leaves all later attributes missing while
	    	// classification still runs.
	    	if(!marca.equals(""))
	    	{
	    		test.firstInstance().setValue(0, marca);
	    	}
	    	
	    	if(!modelo_p.equals(""))
	    	{
	    		test.firstInstance().setValue(1, modelo_p);
	    	}
	    	
	    	if(!carroceria.equals(""))
	    	{
	    		test.firstInstance().setValue(3, carroceria);
	    	}
	    	
	    	if(!potencia.equals(""))
	    	{
	    		// A non-numeric potencia throws NumberFormatException and is handled the same way.
	    		test.firstInstance().setValue(4, Double.parseDouble(potencia));
	    	}
	    	
	    	if(!mes.equals("")&& !año.equals(""))
	    	{
	    		
	    		fecha = "01-"+mes+"-"+año+" 00:00";
	    		// Parsed with the attribute's own date format; a string it cannot parse throws and
	    		// ends the filling.
	    		test.firstInstance().setValue(5, test.attribute(5).parseDate(fecha));
	    	}
	    	
	    	if(!cambio.equals(""))
	    	{
	    		test.firstInstance().setValue(6, cambio);
	    	}
	    	
	    	if(!kilometros.equals(""))
	    	{
	    		test.firstInstance().setValue(7, Double.parseDouble(kilometros));
	    	}
	    	
	    	if(!combustible.equals(""))
	    	{
	    		test.firstInstance().setValue(8,combustible);
	    	}
	    	
	    	if(!consumo.equals(""))
	    	{
	    		test.firstInstance().setValue(9, Double.parseDouble(consumo));
	    	}	    
	    	
	    	if(wd4!=null)
	    	{
	    		// Present flags are set to the nominal label "1.0"; absent ones stay missing
	    		// rather than being given a zero label.
	    		test.firstInstance().setValue(10, "1.0");
	    	}
	    	
	    	if(airbag!=null)
	    	{
	    		test.firstInstance().setValue(11, "1.0");
	    	}
	    	
	    	if(airbag_a!=null)
	    	{
	    		test.firstInstance().setValue(12, "1.0");
	    	}
	    	
	    	if(airbag_l!=null)
	    	{
	    		test.firstInstance().setValue(13, "1.0");
	    	}  
	    	
	    	if(aire_a!=null)
	    	{
	    		test.firstInstance().setValue(14, "1.0");
	    	}	 
	    	
	    	if(cierre_c!=null)
	    	{
	    		test.firstInstance().setValue(15, "1.0");
	    	}
	    	
	    	if(climatizador!=null)
	    	{
	    		test.firstInstance().setValue(16, "1.0");
	    	}
	    	
	    	if(direccion_a!=null)
	    	{
	    		test.firstInstance().setValue(17, "1.0");
	    	}
	    	
	    	if(elevalunas!=null)
	    	{
	    		test.firstInstance().setValue(18, "1.0");
	    	}
	    	
	    	if(xenon!=null)
	    	{
	    		test.firstInstance().setValue(19, "1.0");
	    	}
	    	
	    	if(llantas!=null)
	    	{
	    		test.firstInstance().setValue(20, "1.0");
	    	}
	    	
	    	if(aparcar_a!=null)
	    	{
	    		test.firstInstance().setValue(21, "1.0");
	    	}
	    	
	    	if(navegador!=null)
	    	{
	    		test.firstInstance().setValue(22, "1.0");
	    	}
	    	
	    	if(asientos_cuero!=null)
	    	{
	    		test.firstInstance().setValue(23, "1.0");
	    	}
	    	
	    	if(techo_s!=null)
	    	{
	    		test.firstInstance().setValue(24, "1.0");
	    	}
	    	
	    	if(abs!=null)
	    	{
	    		test.firstInstance().setValue(25, "1.0");
	    	}
	    	
	    	if(adap_d!=null)
	    	{
	    		test.firstInstance().setValue(26, "1.0");
	    	}
	    	
	    	if(alarma!=null)
	    	{
	    		test.firstInstance().setValue(27, "1.0");
	    	}
	    	
	    	if(asientos_calef!=null)
	    	{
	    		test.firstInstance().setValue(28, "1.0");
	    	}
	    	
	    	if(asientos_ele!=null)
	    	{
	    		test.firstInstance().setValue(29, "1.0");
	    	}
	    	
	    	if(baca!=null)
	    	{
	    		test.firstInstance().setValue(30, "1.0");
	    	}
	    	
	    	if(bizona!=null)
	    	{
	    		test.firstInstance().setValue(31, "1.0");
	    	}
	    	
	    	if(bola!=null)
	    	{
	    		test.firstInstance().setValue(32, "1.0");
	    	}
	    	
	    	if(control_tra!=null)
	    	{
	    		test.firstInstance().setValue(33, "1.0");
	    	}
	    	
	    	if(control_vel!=null)
	    	{
	    		test.firstInstance().setValue(34, "1.0");
	    	}
	    	
	    	if(esp!=null)
	    	{
	    		test.firstInstance().setValue(35, "1.0");
	    	}
	    	
	    	if(anti_niebla!=null)
	    	{
	    		test.firstInstance().setValue(36, "1.0");
	    	}
	    	
	    	if(inmobilizador!=null)
	    	{
	    		test.firstInstance().setValue(37, "1.0");
	    	}
	    	
	    	if(ordenador_bordo!=null)
	    	{
	    		test.firstInstance().setValue(38, "1.0");
	    	}
	    	
	    	if(radio!=null)
	    	{
	    		test.firstInstance().setValue(39, "1.0");
	    	}
	    	
	    	if(radio_cd!=null)
	    	{
	    		test.firstInstance().setValue(40, "1.0");
	    	}
	    	
	    	if(tunning!=null)
	    	{
	    		test.firstInstance().setValue(41, "1.0");
	    	}
	    }
	    catch(Exception e)
	    {
	    	// Escaped because the exception text can contain user values and goes into HTML.
	    	texto+= "error al cambiar los datos del test. "+escaparHtml(e.toString());
	    }
	    
	    //Comprobamos que algoritmo seleccionó el usuario y elegimos el modelo correspondiente.
	    try 
	    {
	        File carpetaModelos = new File("C:/Archivos para PFC/");
	        File ficheroModelo = new File(carpetaModelos, algoritmo+".model");
	        // Compares canonical paths so that a name such as "../x" that leaves the model folder
	        // is rejected before any file is read.
	        if (!ficheroModelo.getCanonicalPath().startsWith(carpetaModelos.getCanonicalPath()+File.separator))
	        {
	        	throw new Exception("Algoritmo no valido: "+algoritmo);
	        }
	        // Reads the same file that was checked above, built from the same folder and name.
	        Classifier cls = (Classifier) SerializationHelper.read("C:/Archivos para PFC/"+algoritmo+".model");
	        // Instance 0 is the row filled above.
	        double pred= cls.classifyInstance(test.instance(0));
	        // The cast drops the fraction toward zero, so 12345.9 is shown as 12345.
	        int precio=(int)pred;
	        texto += String.valueOf(precio)+" €.";
	    }	    
	    catch (Exception e) 
	    {
	        texto+="<br>Error al construir la evaluacion.  "+escaparHtml(e.toString());
	    }
	    
		return texto;
	}
	
	//Metodo para escribir en el HTML un texto que trae datos del usuario, como los mensajes de error
	private String escaparHtml(String cadena)
	{
		// "&" is replaced first; otherwise the entities produced by the later replacements would
		// have their own "&" escaped again.
		return cadena.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	//Metodo para comprobar si el modelo es numerico o no (ej: A1, A4, series, 500...)
	public boolean esNumero(String cadena)
	{
	    try 
	    {
	        // Only whole numbers within int range pass: "500" is true, while "5.0", "A4" and an
	        // empty string are false.
	        Integer.parseInt(cadena);
	        return true;
	    } 
	    catch (NumberFormatException nfe)
	    {
	        return false;
	    }
	}
	
	public String recomendados()
	{
		String resultado="";
		String consulta="";
		//Valores de texto que se enlazan a los parametros de la consulta
		List<String> parametros=new ArrayList<String>();
		// Every "?" is appended together with its value in parametros, so placeholders and values
		// stay in the same order.
		consulta="Select top 10 * From Vehiculos_recogidos where marca=? and modelo=?";
		parametros.add(marca);
		parametros.add(modelo);
		//Viendo las caracteristicas que nos han introducido hacemos una consulta
		if(!carroceria.equals(""))
		{
			consulta+=" and carroceria=?";
			parametros.add(carroceria);
		}
		if(!potencia.equals(""))
		{
			// Power and mileage are matched within ±10% of the input, and consumption within ±25%.
			// For example, a power of 100 gives "potencia >90.0 and potencia <110.00000000000001",
			// because the double product is concatenated as is.
			//Los valores con decimales se leen igual que en prediccion
			consulta+=" and potencia >" +Double.parseDouble(potencia)*0.9+" and potencia <" +Double.parseDouble(potencia)*1.1;
		}
		if(!mes.equals("")&& !año.equals(""))
		{
			//En los literales de fecha solo se dejan los digitos
			String mes_d=mes.replaceAll("[^0-9]", "");
			String año_d=año.replaceAll("[^0-9]", "");
			consulta+=" and fecha_matriculacion between #"+mes_d+"/01/"+año_d+"# and #"+mes_d+"/02/"+año_d+"#";
		}
		else if(!año.equals(""))
		{
			String año_d=año.replaceAll("[^0-9]", "");
			// With only a year, the range runs from 01/01 to 12/02 of that year.
			consulta+=" and fecha_matriculacion between #01/01/"+año_d+"# and #12/02/"+año_d+"#";
		}
		
		if(!cambio.equals(""))
		{
			consulta+=" and cambio =?";
			parametros.add(cambio);
		}
		if(!kilometros.equals(""))
		{
			// kilometros "50000" gives a lower bound of 45000.0 and an upper bound of about 55000.
			consulta+=" and kilometros >" +Double.parseDouble(kilometros)*0.9+" and kilometros <" +Double.parseDouble(kilometros)*1.1;
		}
		if(!combustible.equals(""))
		{
			consulta+=" and combustible =?";
			parametros.add(combustible);
		}
		if(!consumo.equals(""))
		{
			// consumo "6" gives "consumo >4.5 and consumo <7.5", since 0.75 and 1.25 multiply
			// exactly.
			consulta+=" and consumo >" +Double.parseDouble(consumo)*0.75+" and consumo <" +Double.parseDouble(consumo)*1.25;
		}
		if(wd4!=null)
		{
			// Each present flag adds an equality test on its own column; the column names do not
			// always match the field names.
			consulta+=" and 4wd = true";
		}
		if(airbag!=null)
		{
			consulta+=" and airbag = true";
		}
		if(airbag_a!=null)
		{
			consulta+=" and airbag_acompañante = true";
		}
		if(airbag_l!=null)
		{
			consulta+=" and airbag_lateral = true";
		}
		if(aire_a!=null)
		{
			consulta+=" and aire_a = true";
		}
		if(cierre_c!=null)
		{
			consulta+=" and cierre_cent = true";
		}
		if(climatizador!=null)
		{
			consulta+=" and climatizador = true";
		}
		if(direccion_a!=null)
		{
			consulta+=" and direccion_asistida = true";
		}
		if(elevalunas!=null)
		{
			consulta+=" and elevalunas = true";
		}
		if(xenon!=null)
		{
			consulta+=" and xenon = true";
		}
		if(llantas!=null)
		{
			consulta+=" and llantas = true";
		}
		if(aparcar_a!=null)
		{
			consulta+=" and aparcar_asis = true";
		}
		if(navegador!=null)
		{
			consulta+=" and navegador = true";
		}
		if(asientos_cuero!=null)
		{
			consulta+=" and asientos_cuero = true";
		}
		if(techo_s!=null)
		{
			consulta+=" and techo_solar = true";
		}
		if(abs!=null)
		{
			consulta+=" and abs = true";
		}
		if(adap_d!=null)
		{
			consulta+=" and adap_disca = true";
		}
		if(alarma!=null)
		{
			consulta+=" and alarma = true";
		}
		if(asientos_calef!=null)
		{
			consulta+=" and asisentos_calef = true";
		}
		if(asientos_ele!=null)
		{
			consulta+=" and asientos_electricos = true";
		}
		if(baca!=null)
		{
			consulta+=" and baca = true";
		}
		if(bizona!=null)
		{
			consulta+=" and bizona = true";
		}
		if(bola!=null)
		{
			consulta+=" and bola_romolque = true";
		}
		if(control_tra!=null)
		{
			consulta+=" and control_traccion = true";
		}
		if(control_vel!=null)
		{
			consulta+=" and control_velocidad = true";
		}
		if(esp!=null)
		{
			consulta+=" and esp = true";
		}
		if(anti_niebla!=null)
		{
			consulta+=" and anti_niebla = true";
		}
		if(inmobilizador!=null)
		{
			consulta+=" and inmobilizador = true";
		}
		if(ordenador_bordo!=null)
		{
			consulta+=" and ordenador_bordo = true";
		}
		if(radio!=null)
		{
			consulta+=" and radio = true";
		}
		if(radio_cd!=null)
		{
			consulta+=" and radio_cd = true";
		}
		if(tunning!=null)
		{
			consulta+=" and tunnig = true";
		}
		// Combined with TOP 10, this returns the ten cheapest matches, lowest price first.
		consulta+=" order by precio";
		
		
		//Ejecutamos la consulta
		try
		{
			PreparedStatement ps = con.prepareStatement(consulta, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			for (int j=0;j<parametros.size();j++)
			{
				// JDBC parameter indices start at 1, hence j+1.
				ps.setString(j+1, parametros.get(j));
			}
			rs = ps.executeQuery();
		}
		catch(Exception e)
		{
			resultado+="<br>Error en la consulta"+e;
		}
		try
		{
			//Se mira la primera fila para decidir si se escribe la cabecera y se vuelve atras con
			//beforeFirst, por eso la consulta se prepara con un cursor desplazable
			if(rs.next())
			{	              
				resultado+="<table border=0 align=center cellpadding='3' cellspacing='3'><thead><tr><th>Marca</th><th>Modelo</th><th>Carroceria</th><th>Potencia</th>" +
						"<th>Fecha Matriculación</th><th>Cambio</th><th>Kilometros</th><th>Combustible</th><th>Comsumo</th>" +
						"<th>Precio</th><th>Link</th></tr></thead><tbody>";
				rs.beforeFirst();
			}
			else
			{
				// No header is written in this case, but the closing table tags are still appended
				// at the end.
				resultado+="<br> No se han encontrado vehiculos con esas características.";
				
			} 
			       
		}
		catch (Exception e) 
		{
	 	}
		//Recorremos el resultado
		try
		{
			while(rs.next())
			{
				// Column 7 is read as text; a value starting "YYYY-MM" is turned into "MM-YYYY" by
				// taking characters 5–6 and 0–3.
				String fecha_r=rs.getString(7);
				fecha_r=fecha_r.substring(5, 7)+"-"+fecha_r.substring(0,4);
				// Columns are read by position: 2 marca, 3 modelo, 5 carroceria, 6 potencia, 8
				// cambio, 9 kilometros, 10 combustible, 12 consumo and 4 price; column 1 goes into
				// the listing link as its id.
				resultado+="<tr><td >"+rs.getString(2)+"</td><td>"+rs.getString(3)+"</td><td>"+rs.getString(5)+"</td><td>"+rs.getString(6)+"</td>" +
						"<td>"+fecha_r+"</td><td>"+rs.getString(8)+"</td><td>"+rs.getString(9)+"</td><td>"+rs.getString(10)+"</td>" +
						"<td>"+rs.getString(12)+"</td><td>"+rs.getString(4)+" €</td><td><a href='http://www.autoscout24.es/Details.aspx?id="+rs.getString(1)+"'>Enlace a anuncio</a></td></tr>";
			}
		}
				
		catch (Exception e)
		{
			// If the query failed, rs is null or holds an older result, and the error is reported
			// here.
			resultado+="<br>Error en la recorrido"+e;
		}
		resultado+="</tbody></table>";
		return resultado;
	}
}
