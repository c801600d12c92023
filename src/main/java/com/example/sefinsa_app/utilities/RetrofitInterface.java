/*
 * Declares the Retrofit calls the app uses to send multipart POST requests to three server
 * scripts: Clientes/App.php, Avales/App.php and Pagos/App.php. Every method returns a
 * Call<ResponseMe>, and Retrofit builds the implementation from these annotations. Each call sends
 * a list of ready-made file parts, a "func" text part and named text fields for client, guarantor
 * or payment data. Several methods post to the same script with different field sets. Nothing goes
 * over the network until the caller runs execute or enqueue on the returned Call.
 */
package com.example.sefinsa_app.utilities;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The unnamed List<MultipartBody.Part> parameter must hold complete parts that already carry their
 * own names and headers, and each element is added to the body. Named RequestBody parameters are
 * sent under the annotation's name, not the Java parameter name; for example, parameter nombre in
 * editarCliente goes out as "nombre_completo". A null RequestBody is left out of the request. Keys
 * are not uniform across endpoints: registrarAval sends "rutaId", while the others send "ruta_id".
 * The "cantidad_archivos_*" parts are plain text fields, and nothing here checks them against the
 * size of the file list.
 */
public interface RetrofitInterface {

    //registro de solo cliente
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> registrarClienteSolo(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("nombre_cliente") RequestBody nombre_cliente,
            @Part("direccion_cliente") RequestBody direccion_cliente,
            @Part("telefono_cliente") RequestBody telefono_cliente,
            @Part("or_cliente") RequestBody or_cliente,
            @Part("garantias_cliente") RequestBody garantias_cliente,
            @Part("ruta_id") RequestBody ruta_id,
            @Part("poblacion_id") RequestBody poblacion_id,
            @Part("colocadora_id") RequestBody colocadora_id,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud,
            @Part("aval_id") RequestBody aval_id
    );

    //Editar solo cliente
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> editarClienteSolo(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("id") RequestBody id,
            @Part("nombre_completo") RequestBody nombre,
            @Part("direccion") RequestBody direccion,
            @Part("telefono") RequestBody telefono,
            @Part("otras_referencias") RequestBody otras_referencias,
            @Part("garantias") RequestBody garantias,
            @Part("ruta_id") RequestBody ruta_id,
            @Part("poblacion_id") RequestBody poblacion_id,
            @Part("colocadora_id") RequestBody colocadora_id,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud
    );

    //Actualizar semana de garantía de un préstamo
    @Multipart
    @POST("Pagos/App.php")
    Call<ResponseMe> actualizarSemanaGarantia(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("prestamo_id") RequestBody prestamo_id,
            @Part("semana") RequestBody semana
    );

    //Actualizar Aval
    @Multipart
    @POST("Avales/App.php")
    Call<ResponseMe> editarAval(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("id") RequestBody id,
            @Part("nombre_completo_aval") RequestBody nombre,
            @Part("direccion_aval") RequestBody direccion,
            @Part("telefono_aval") RequestBody telefono,
            @Part("ruta_id") RequestBody ruta_id,
            @Part("poblacion_id") RequestBody poblacion_id,
            @Part("colocadora_id") RequestBody colocadora_id,
            @Part("otras_referencias_aval") RequestBody otras_referencias,
            @Part("garantias_aval") RequestBody garantias,
            @Part("cantidad_archivos_garantias_aval") RequestBody cantidad_archivos_garantias_aval,
            @Part("cantidad_archivos_aval") RequestBody cantidad_archivos_aval,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud
    );

    //editar cliente
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> editarCliente(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("id") RequestBody id,
            @Part("nombre_completo") RequestBody nombre,
            @Part("direccion") RequestBody direccion,
            @Part("telefono") RequestBody telefono,
            @Part("otras_referencias") RequestBody otras_referencias,
            @Part("garantias") RequestBody garantias,
            @Part("ruta_id") RequestBody ruta_id,
            @Part("poblacion_id") RequestBody poblacion_id,
            @Part("colocadora_id") RequestBody colocadora_id,
            @Part("aval_id") RequestBody aval_id,
            @Part("nombre_completo_aval") RequestBody nombre_aval,
            @Part("direccion_aval") RequestBody direccion_aval,
            @Part("telefono_aval") RequestBody telefono_aval,
            @Part("otras_referencias_aval") RequestBody otras_referencias_aval,
            @Part("garantias_aval") RequestBody garantias_aval,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud,
            @Part("ruta_idAval") RequestBody ruta_idAval,
            @Part("poblacion_idAval") RequestBody poblacion_idAval,
            @Part("colocadora_idAval") RequestBody colocadora_idAval,
            @Part("latitudAval") RequestBody latitudAval,
            @Part("longitudAval") RequestBody longitudAval
    );

    //registro de cliente
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> registrarCliente(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("cliente_id") RequestBody cliente_id,
            @Part("direccion_cliente") RequestBody direccion_cliente,
            @Part("telefono_cliente") RequestBody telefono_cliente,
            @Part("or_cliente") RequestBody or_cliente,
            @Part("garantias_cliente") RequestBody garantias_cliente,
            @Part("ruta_id") RequestBody ruta_id,
            @Part("poblacion_id") RequestBody poblacion_id,
            @Part("colocadora_id") RequestBody colocadora_id,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente,
            @Part("nombre_aval") RequestBody nombre_aval,
            @Part("direccion_aval") RequestBody direccion_aval,
            @Part("telefono_aval") RequestBody telefono_aval,
            @Part("or_aval") RequestBody or_aval,
            @Part("garantias_aval") RequestBody garantias_aval,
            @Part("cantidad_archivos_garantias_aval") RequestBody cantidad_archivos_garantias_aval,
            @Part("cantidad_archivos_aval") RequestBody cantidad_archivos_aval,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud,
            @Part("colocadora_idAval") RequestBody colocadora_idAval,
            @Part("ruta_idAval") RequestBody ruta_idAval,
            @Part("poblacion_idAval") RequestBody poblacion_idAval,
            @Part("latitudAval") RequestBody latitudAval,
            @Part("longitudAval") RequestBody longitudAval
    );

    //registro de Aval
    @Multipart
    @POST("Avales/App.php")
    Call<ResponseMe> registrarAval(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("nombre_aval") RequestBody nombre_aval,
            @Part("direccion") RequestBody direccion,
            @Part("telefono") RequestBody telefono,
            @Part("rutaId") RequestBody rutaId,
            @Part("poblacionId") RequestBody poblacionId,
            @Part("colocadoraId") RequestBody colocadoraId,
            @Part("or_aval") RequestBody or_aval,
            @Part("garantias_aval") RequestBody garantias_aval,
            @Part("cantidad_archivos_garantias_aval") RequestBody cantidad_archivos_garantias_aval,
            @Part("cantidad_archivos_aval") RequestBody cantidad_archivos_aval,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud
    );

    //Actualizar cliente
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> subirFotos(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("cliente_id") RequestBody cliente_id,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente,
            @Part("cantidad_archivos_garantias_aval") RequestBody cantidad_archivos_garantias_aval,
            @Part("cantidad_archivos_aval") RequestBody cantidad_archivos_aval,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud,
            @Part("aval_id") RequestBody aval_id
    );


    //Actualizar solo Aval
    @Multipart
    @POST("Avales/App.php")
    Call<ResponseMe> subirFotosA(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("aval_id") RequestBody aval_id,
            @Part("cantidad_archivos_garantias_aval") RequestBody cantidad_archivos_garantias_aval,
            @Part("cantidad_archivos_aval") RequestBody cantidad_archivos_aval
    );



    //Actualizar solo cliente
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> subirFotosCA(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("cliente_id") RequestBody cliente_id,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente
    );


    //Actualizar cliente y Aval
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> subirFotosCYA(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("cliente_id") RequestBody cliente_id,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente,
            @Part("aval_id") RequestBody aval_id,
            @Part("cantidad_archivos_garantias_aval") RequestBody cantidad_archivos_garantias_aval,
            @Part("cantidad_archivos_aval") RequestBody cantidad_archivos_aval
    );


    //Registrar aval con cliente
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> registrarAvalACliente(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("nombre_completo") RequestBody nombre_completo,
            @Part("direccion") RequestBody direccion,
            @Part("telefono") RequestBody telefono,
            @Part("otras_referencias") RequestBody otras_referencias,
            @Part("garantias") RequestBody garantias,
            @Part("ruta_id") RequestBody ruta_id,
            @Part("poblacion_id") RequestBody poblacion_id,
            @Part("colocadora_id") RequestBody colocadora_id
    );

    //Actualizar cliente Garantías
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> subirFotosPC(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("cliente_id") RequestBody cliente_id,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud
    );

    //Actualizar cliente Garantías y Aval
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> subirFotosP(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("cliente_id") RequestBody cliente_id,
            @Part("cantidad_archivos_garantias_cliente") RequestBody cantidad_archivos_garantias_cliente,
            @Part("cantidad_archivos_cliente") RequestBody cantidad_archivos_cliente,
            @Part("cantidad_archivos_garantias_aval") RequestBody cantidad_archivos_garantias_aval,
            @Part("cantidad_archivos_aval") RequestBody cantidad_archivos_aval,
            @Part("latitud") RequestBody latitud,
            @Part("longitud") RequestBody longitud,
            @Part("aval_id") RequestBody aval_id
    );


    //Enviar de garantías retiradas
    @Multipart
    @POST("Clientes/App.php")
    Call<ResponseMe> subirFotosGarantiasRetiradas(
            @Part List<MultipartBody.Part> parts,
            @Part("func") RequestBody func,
            @Part("cliente_id") RequestBody cliente_id,
            @Part("garantias_retiradas_cliente") RequestBody garantias_retiradas_cliente,
            @Part("fecha_pago") RequestBody fecha_pago,
            @Part("empleado_id") RequestBody empleado_id,
            @Part("descripcion") RequestBody descripcion
    );







}
