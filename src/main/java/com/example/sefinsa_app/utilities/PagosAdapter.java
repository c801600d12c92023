/*
 * Shows a loan's weekly payments in a RecyclerView and lets the user mark some of them by long
 * press. onBindViewHolder hands each row to the holder's imprimir. That method fills the texts
 * from the Pago at that position and picks colors and a long-press action from the payment's
 * status, pending amount and selected flag. The adapter and its holders share the pagos list and
 * the pagosSeleccionados list. Toggling a row flips the Pago's selected flag and adds or removes
 * that same object in pagosSeleccionados. The holder also has pagar and noPagar, which post a
 * payment or a missed payment to the payments API through the Volley queue.
 */
package com.example.sefinsa_app.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.sefinsa_app.R;
import com.example.sefinsa_app.api.API;
import com.example.sefinsa_app.models.Pago;
import com.example.sefinsa_app.models.Prestamo;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagosAdapter extends RecyclerView.Adapter<PagosAdapter.PagosViewHolder>  {

    Context context;
    /**
     * Backing list for getItemCount and every bind; clear empties this very object, and addAll
     * swaps it for another one.
     */
    ArrayList<Pago> pagos;
    Prestamo prestamo;
    /**
     * Payments marked by long press, in the order they were marked. A Pago is added when its row
     * is selected and the same object is removed when deselected; neither clear nor addAll empties
     * it.
     */
    public ArrayList<Pago> pagosSeleccionados = new ArrayList<>();
    private SharedPreferences sesion;
    /**
     * Holds the views of one row. Its methods read pagos and context from the enclosing adapter,
     * so a bind always reflects the adapter's current list at the given position.
     */
    public class PagosViewHolder extends RecyclerView.ViewHolder{
        TextView tvSemanaPago,tvSemanalPago, tvFechaPago, tvFolioPago,tvPendiente;
        Button btnPagar, btnPagarConMulta, btnNoPagar;
        ConstraintLayout pago_item_bg;
        String informacion="";

        public PagosViewHolder(View itemView){
            super(itemView);
            tvSemanaPago = itemView.findViewById(R.id.semanaPago);
            tvSemanalPago = itemView.findViewById(R.id.semanalPago);
            tvFechaPago = itemView.findViewById(R.id.fechaPago);
            tvFolioPago = itemView.findViewById(R.id.folioPago);
            pago_item_bg = itemView.findViewById(R.id.pago_item_bg);
            tvPendiente = itemView.findViewById(R.id.pendiente);
        }
        /**
         * Reads the Pago from pagos on every access instead of keeping it, so the listeners set
         * here also look up whatever object sits at this index when they fire.
         */
        public void imprimir(int position){
            // La fecha llega como yyyy-MM-dd y se muestra como dd/MM/yyyy
            String fecha=pagos.get(position).getFecha_pago().split("-")[2]+"/"+pagos.get(position).getFecha_pago().split("-")[1]+"/"+pagos.get(position).getFecha_pago().split("-")[0];
            // The amount shown as paid is the normal payment plus the fine. String.valueOf prints
            // the double in Java form, so values that convert to 150 and 20 show as 170.0, not
            // 170.00.
            String pagado = String.valueOf(Utils.convertirDouble(pagos.get(position).getCantidad_normal_pagada()) + Utils.convertirDouble(pagos.get(position).getCantidad_multa()));
            tvSemanaPago.setText("Semana "+pagos.get(position).getSemana());
            tvSemanalPago.setText("$"+pagado+" / $"+pagos.get(position).getCantidad_esperada_pago());
            tvFechaPago.setText(fecha);

            // A recycled row drops the listener of the week it showed before.
            pago_item_bg.setOnLongClickListener(null);
            // Null and "0" both mean no folio. Only a real folio is shown beside the week and
            // opens the concept on long press. A view holds one long-click listener, so if this
            // payment is also selectable the listener set further down replaces this one.
            if(pagos.get(position).getFolio() != null && !pagos.get(position).getFolio().equals("0")){
                tvSemanaPago.setText("Semana "+pagos.get(position).getSemana()+" ("+pagos.get(position).getFolio()+")");
                pago_item_bg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The message joins the concept with the date the payment was made; Cerrar
                        // needs no action because the dialog closes itself on a button press.
                        new MaterialAlertDialogBuilder(context)
                                .setTitle("Concepto de pago ("+pagos.get(position).getFolio()+")")
                                .setMessage(pagos.get(position).getConcepto()+ "\n \nPAGO REALIZADO: "+pagos.get(position).getFecha_pago_realizada())
                                .setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).show();
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });


            }


            // Only the exact text "0.00" hides the label, so "0" or "0.0" would still show as
            // pending. Visibility is set in both branches because a recycled row keeps the state
            // of the payment it showed before.
            if(!pagos.get(position).getCantidad_pendiente().equals("0.00")){
                tvPendiente.setVisibility(View.VISIBLE);
                tvPendiente.setText("Pendiente: $"+pagos.get(position).getCantidad_pendiente());
            }else{
                tvPendiente.setVisibility(View.GONE);
            }

            // Colors are set again in every branch below for the same reason: a recycled row keeps
            // the previous payment's colors.
            if (pagos.get(position).isSelected()) {
                pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
            }
            // Pagos no seleccionables: solo se colorean según su estado
            if(!pagos.get(position).getStatus().equals("0") && !pagos.get(position).getStatus().equals("-1") && (!pagos.get(position).getStatus().equals("1") || pagos.get(position).getCantidad_pendiente().equals("0.00"))){

                    // Statuses 1 to 4 each map to one background, with black text only for 3. A
                    // selected row keeps the selection color instead of the status color.
                    if (pagos.get(position).getStatus().equals("1")){
                        if (pagos.get(position).isSelected()) {
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
                        }else{
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.success_custom));
                        }

                        tvSemanaPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvSemanalPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvFechaPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvPendiente.setTextColor(context.getResources().getColor(R.color.white));
                    }
                    else if (pagos.get(position).getStatus().equals("2")) {
                        if (pagos.get(position).isSelected()) {
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
                        }else{
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.info_custom));
                        }

                        tvSemanaPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvSemanalPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvFechaPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvPendiente.setTextColor(context.getResources().getColor(R.color.white));
                    } else if (pagos.get(position).getStatus().equals("3")) {
                        if (pagos.get(position).isSelected()) {
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
                        }else{
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.warning_custom));
                        }

                        tvSemanaPago.setTextColor(context.getResources().getColor(R.color.black));
                        tvSemanalPago.setTextColor(context.getResources().getColor(R.color.black));
                        tvFechaPago.setTextColor(context.getResources().getColor(R.color.black));
                        tvPendiente.setTextColor(context.getResources().getColor(R.color.black));
                    } else if (pagos.get(position).getStatus().equals("4")){
                        if (pagos.get(position).isSelected()) {
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
                        }else{
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.secondary));
                        }

                        tvSemanaPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvSemanalPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvFechaPago.setTextColor(context.getResources().getColor(R.color.white));
                        tvPendiente.setTextColor(context.getResources().getColor(R.color.white));
                    }

            }
            else{
                // Pagos seleccionables con pulsación larga
                if (pagos.get(position).isSelected()){
                    pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
                    tvSemanaPago.setTextColor(context.getResources().getColor(R.color.black));
                    tvSemanalPago.setTextColor(context.getResources().getColor(R.color.black));
                    tvFechaPago.setTextColor(context.getResources().getColor(R.color.black));
                    tvPendiente.setTextColor(context.getResources().getColor(R.color.black));
                }else if(pagos.get(position).getStatus().equals("-1")) {
                    pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.danger_custom));
                    tvSemanaPago.setTextColor(context.getResources().getColor(R.color.white));
                    tvSemanalPago.setTextColor(context.getResources().getColor(R.color.white));
                    tvFechaPago.setTextColor(context.getResources().getColor(R.color.white));
                    tvPendiente.setTextColor(context.getResources().getColor(R.color.white));
                }else if(pagos.get(position).getStatus().equals("1")){
                    pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.success_custom));
                    tvSemanaPago.setTextColor(context.getResources().getColor(R.color.white));
                    tvSemanalPago.setTextColor(context.getResources().getColor(R.color.white));
                    tvFechaPago.setTextColor(context.getResources().getColor(R.color.white));
                    tvPendiente.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.light));
                    tvSemanaPago.setTextColor(context.getResources().getColor(R.color.black));
                    tvSemanalPago.setTextColor(context.getResources().getColor(R.color.black));
                    tvFechaPago.setTextColor(context.getResources().getColor(R.color.black));
                    tvPendiente.setTextColor(context.getResources().getColor(R.color.black));
                }

                // Toggles selection in place. It flips the Pago's flag, recolors this row directly
                // without notifying the adapter, and keeps pagosSeleccionados in step. The
                // position is the one from this bind, so the list must be rebound before its items
                // move, as clear and addAll do.
                pago_item_bg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        if(pagos.get(position).isSelected()){
                            pagos.get(position).setSelected(false);
                            if(pagos.get(position).getStatus().equals("-1")){
                                tvSemanaPago.setTextColor(context.getResources().getColor(R.color.white));
                                tvSemanalPago.setTextColor(context.getResources().getColor(R.color.white));
                                tvFechaPago.setTextColor(context.getResources().getColor(R.color.white));
                                tvPendiente.setTextColor(context.getResources().getColor(R.color.white));
                                pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.danger_custom));
                            }else if(pagos.get(position).getStatus().equals("1")){
                                tvSemanaPago.setTextColor(context.getResources().getColor(R.color.white));
                                tvSemanalPago.setTextColor(context.getResources().getColor(R.color.white));
                                tvFechaPago.setTextColor(context.getResources().getColor(R.color.white));
                                tvPendiente.setTextColor(context.getResources().getColor(R.color.white));
                                pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.success_custom));
                            }else{
                                // Rows in the light branch only reset the background. Their text
                                // was set black on selection, which is already their normal color.
                                pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.light));
                            }

                            // ArrayList.remove matches by equals, and the object added on
                            // selection always equals itself, so this finds it.
                            pagosSeleccionados.remove(pagos.get(position));
                        }else{
                            pagos.get(position).setSelected(true);
                            pago_item_bg.setBackgroundColor(context.getResources().getColor(R.color.primary_light));
                            tvSemanaPago.setTextColor(context.getResources().getColor(R.color.black));
                            tvSemanalPago.setTextColor(context.getResources().getColor(R.color.black));
                            tvFechaPago.setTextColor(context.getResources().getColor(R.color.black));
                            tvPendiente.setTextColor(context.getResources().getColor(R.color.black));
                            pagosSeleccionados.add(pagos.get(position));
                        }

                        return false;
                    }
                });

            }

        }

        /**
         * Posts one payment for pago_id to API.urlPagos. The JSON body carries func "pagar" and
         * the given fields as strings. The reply's data array is only logged and the row is not
         * refreshed here; network or server errors go to ErrorChecker with this context.
         */
        private void pagar(String pago_id, String prestamo_id, String pago_recibido,String pago_multa, String concepto, String fecha_pago, String folio, String tipo_pago){
            VolleyS vs = VolleyS.getInstance(context);
            RequestQueue requestQueue = vs.getRequestQueue();

            JSONObject data = new JSONObject();

            try{
                data.put("func","pagar");
                data.put("pago_id",pago_id);
                data.put("prestamo_id",prestamo_id);
                data.put("pago_recibido",pago_recibido);
                data.put("pago_multa",pago_multa);
                data.put("concepto",concepto);
                data.put("fecha_pago",fecha_pago);
                data.put("folio",folio);
                data.put("tipo_pago",tipo_pago);

            }catch (JSONException e){
                e.printStackTrace();
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos, data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray jA = (JSONArray) response.get("data");
                                Log.d("dat", jA.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ErrorChecker.checker(error,context);
                }
            });
            // Each attempt waits 30000 ms. With one retry and the default backoff multiplier of 1,
            // the retry's timeout grows to 30000 + 30000 × 1 = 60000 ms, so a call can take about
            // 90 s before the error listener runs.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Enqueuing returns at once; Volley calls the listeners later on the main thread.
            requestQueue.add(request);
        }
        /**
         * Records a missed payment by posting func "noPagar" with the payment id, fine and week to
         * the same endpoint. The toast shows only when the reply has a data key, because get
         * throws JSONException otherwise and the catch skips it.
         */
        private void noPagar(String pago_id, String pago_multa, String semana){
            VolleyS vs = VolleyS.getInstance(context);
            RequestQueue requestQueue = vs.getRequestQueue();

            JSONObject data = new JSONObject();

            try{
                data.put("func","noPagar");
                data.put("pago_id",pago_id);
                data.put("pago_multa",pago_multa);
                data.put("semana",semana);
            }catch (JSONException e){
                e.printStackTrace();
            }
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.urlPagos, data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                response.get("data").toString();
                                Toast.makeText(context, "Pago no recibido", Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ErrorChecker.checker(error,context);
                }
            });
            // Same timing as pagar: 30000 ms, then one retry at 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
        }
    }
    /**
     * Keeps the given list itself, not a copy, so clear also empties the caller's list.
     */
    public PagosAdapter(Context context, ArrayList<Pago> pagos, Prestamo prestamo){
        this.context = context;
        this.pagos = pagos;
        this.prestamo = prestamo;
    }

    @Override
    public PagosViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated from pago_item_4. The parent is passed for layout parameters, but
        // attachment is left to RecyclerView, hence false.
        View v = LayoutInflater.from(context).inflate(R.layout.pago_item_4,viewGroup,false);

        return new PagosViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PagosViewHolder pagosViewHolder, int position) {
        // All binding lives in the holder so that its listeners can reach both the row views and
        // the adapter's lists.
        pagosViewHolder.imprimir(position);

    }

    @Override
    public int getItemCount() {
        return pagos.size();
    }

    /**
     * Empties the current list object and redraws; pagosSeleccionados and each Pago's selected
     * flag are left as they were.
     */
    public void clear(){
        pagos.clear();
        notifyDataSetChanged();
    }
    /**
     * Despite the name, nothing is appended: the adapter switches to list itself and redraws every
     * row, so a later clear would empty that list for its owner too.
     */
    public void addAll (ArrayList<Pago> list){
        pagos = list;
        notifyDataSetChanged();
    }

}
