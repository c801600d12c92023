/*
 * Holds the base address of the web service, read from the sefinsa.api.url system property with a
 * fixed fallback, and one endpoint address per entity built from that base.
 */
package com.example.sefinsa_app.api;

public class API{
    public static String url = System.getProperty("sefinsa.api.url", "https://sw.lender.example/php/");
    public static boolean production = true;
   
	public static String urlCredigrup = "https://sw.lender.example/php/";
	/**
	 * These endpoints are joined once, when the class initializes, so assigning API.url later
	 * leaves every url* field below unchanged.
	 */
	public static String urlEmpleados =  API.url+"Empleados/App.php";
	public static String urlClientes =  API.url+"Clientes/App.php";
	public static String urlRutas =  API.url+"Rutas/App.php";
	public static String urlAvales =  API.url+"Avales/App.php";
	public static String urlPoblaciones =  API.url+"Poblaciones/App.php";
	public static String urlColocadoras =  API.url+"Colocadoras/App.php";
	public static String urlConfiguraciones =  API.url+"Configuraciones/App.php";
	public static String urlPrestamos =  API.url+"Prestamos/App.php";
	public static String urlPagos =  API.url+"Pagos/App.php";
}
