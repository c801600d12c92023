/*
 * Shows a list of RegistroCredito records as RecyclerView rows inflated from pago_item, one record
 * per row. The adapter keeps a reference to the list it is given and reads it on each bind.
 * setListaFiltrada and addAll swap that reference, while clear empties the list object currently
 * held; all three then call notifyDataSetChanged so the RecyclerView rebinds. Binding runs from
 * onBindViewHolder to the holder's imprimir, which copies the record's contact, guarantor, amount
 * and weekly fields into TextViews and colours only the first week cell.
 */
package com.example.sefinsa_app.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sefinsa_app.R;
import com.example.sefinsa_app.models.RegistroCredito;

import java.util.ArrayList;

public class RegistroCreditoAdapter extends RecyclerView.Adapter<RegistroCreditoAdapter.RegistroCreditoViewHolder> {
    Context context;
    /**
     * The list is shared by reference with whoever passed it in, so clear empties the caller's
     * list too, and changes the caller makes show up after the next notify.
     */
    ArrayList<RegistroCredito> registroCredito;
    private SharedPreferences sesion;

    /**
     * Stores both arguments as given; context is used later to inflate rows and to look up
     * colours.
     */
    public RegistroCreditoAdapter(Context context, ArrayList<RegistroCredito> registroCredito) {
        this.context = context;
        this.registroCredito = registroCredito;
    }

    /**
     * Replaces the held list with the filtered one instead of copying into it, so the original
     * list is left intact and can be shown again by passing it back here.
     */
    public void setListaFiltrada(ArrayList<RegistroCredito> filteredListRegistroCredito) {
        registroCredito = filteredListRegistroCredito;
        notifyDataSetChanged();
    }

    @Override
    public RegistroCreditoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.pago_item, parent, false);
        return new RegistroCreditoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RegistroCreditoViewHolder holder, int position) {
        // Delegates to the holder, which reads registroCredito at this position, so the position
        // must fall within the list currently held.
        holder.imprimir(position);
    }

    @Override
    public int getItemCount() {
        // Reads the size of whichever list is held at the time, so after setListaFiltrada or
        // addAll the row count follows the new list.
        return registroCredito.size();
    }

    public class RegistroCreditoViewHolder extends RecyclerView.ViewHolder {
        TextView tvDireccionPago, tvTelefonoPago, tvAvalPago, tvDireccionAvalPago, tvTelefonoAvalPago, tvMontoPago,
                tvSemanalPago,
                tvSem1Pago, tvSem2Pago, tvSem3Pago, tvSem4Pago, tvSem5Pago, tvSem6Pago, tvSem7Pago,
                tvSem8Pago, tvSem9Pago, tvSem10Pago, tvSem11Pago, tvSem12Pago, tvSem13Pago, tvSem14Pago,
                tvSem15Pago, tvSem16Pago, tvSem17Pago, tvSem18Pago, tvSem19Pago, tvSem20Pago, tvClientePago,
                tvTarjetonPago;

        /**
         * Each view is looked up once per inflated row, so rebinding a recycled holder only sets
         * text and colours; findViewById returns null for an id absent from pago_item, and the
         * matching setText in imprimir would then throw.
         */
        public RegistroCreditoViewHolder(View itemView) {
            super(itemView);
            tvDireccionPago = itemView.findViewById(R.id.direccionPago);
            tvTelefonoPago = itemView.findViewById(R.id.telefonoPago);
            tvAvalPago = itemView.findViewById(R.id.avalPago);
            tvDireccionAvalPago = itemView.findViewById(R.id.direccionAvalPago);
            tvTelefonoAvalPago = itemView.findViewById(R.id.telefonoAvalPago);
            tvMontoPago = itemView.findViewById(R.id.montoPago);
            tvSemanalPago = itemView.findViewById(R.id.semanalPago);
            tvSem1Pago = itemView.findViewById(R.id.sem1Pago);
            tvSem2Pago = itemView.findViewById(R.id.sem2Pago);
            tvSem3Pago = itemView.findViewById(R.id.sem3Pago);
            tvSem4Pago = itemView.findViewById(R.id.sem4Pago);
            tvSem5Pago = itemView.findViewById(R.id.sem5Pago);
            tvSem6Pago = itemView.findViewById(R.id.sem6Pago);
            tvSem7Pago = itemView.findViewById(R.id.sem7Pago);
            tvSem8Pago = itemView.findViewById(R.id.sem8Pago);
            tvSem9Pago = itemView.findViewById(R.id.sem9Pago);
            tvSem10Pago = itemView.findViewById(R.id.sem10Pago);
            tvSem11Pago = itemView.findViewById(R.id.sem11Pago);
            tvSem12Pago = itemView.findViewById(R.id.sem12Pago);
            tvSem13Pago = itemView.findViewById(R.id.sem13Pago);
            tvSem14Pago = itemView.findViewById(R.id.sem14Pago);
            tvSem15Pago = itemView.findViewById(R.id.sem15Pago);
            tvSem16Pago = itemView.findViewById(R.id.sem16Pago);
            tvSem17Pago = itemView.findViewById(R.id.sem17Pago);
            tvSem18Pago = itemView.findViewById(R.id.sem18Pago);
            tvSem19Pago = itemView.findViewById(R.id.sem19Pago);
            tvSem20Pago = itemView.findViewById(R.id.sem20Pago);
        }
        public void imprimir(int position) {
            tvDireccionPago.setText(registroCredito.get(position).getDireccion());
            tvTelefonoPago.setText(registroCredito.get(position).getTelefono());
            tvAvalPago.setText(registroCredito.get(position).getNombre_aval());
            tvDireccionAvalPago.setText(registroCredito.get(position).getDireccion_aval());
            tvTelefonoAvalPago.setText(registroCredito.get(position).getTelefono_aval());
            tvMontoPago.setText(registroCredito.get(position).getMonto_prestado());
            tvSemanalPago.setText(registroCredito.get(position).getPago_semanal());
            // Each week value is cut at the first space and only the first token is shown, e.g.
            // "abc def" shows "abc"; an empty value yields one empty token, so the cell shows
            // nothing. Weeks 1 to 15 are read without a null check, so those getters must return
            // non-null strings.
            tvSem1Pago.setText(registroCredito.get(position).getSemana1().split(" ")[0]);
            tvSem2Pago.setText(registroCredito.get(position).getSemana2().split(" ")[0]);
            tvSem3Pago.setText(registroCredito.get(position).getSemana3().split(" ")[0]);
            tvSem4Pago.setText(registroCredito.get(position).getSemana4().split(" ")[0]);
            tvSem5Pago.setText(registroCredito.get(position).getSemana5().split(" ")[0]);
            tvSem6Pago.setText(registroCredito.get(position).getSemana6().split(" ")[0]);
            tvSem7Pago.setText(registroCredito.get(position).getSemana7().split(" ")[0]);
            tvSem8Pago.setText(registroCredito.get(position).getSemana8().split(" ")[0]);
            tvSem9Pago.setText(registroCredito.get(position).getSemana9().split(" ")[0]);
            tvSem10Pago.setText(registroCredito.get(position).getSemana10().split(" ")[0]);
            tvSem11Pago.setText(registroCredito.get(position).getSemana11().split(" ")[0]);
            tvSem12Pago.setText(registroCredito.get(position).getSemana12().split(" ")[0]);
            tvSem13Pago.setText(registroCredito.get(position).getSemana13().split(" ")[0]);
            tvSem14Pago.setText(registroCredito.get(position).getSemana14().split(" ")[0]);
            tvSem15Pago.setText(registroCredito.get(position).getSemana15().split(" ")[0]);
            // Weeks 16 to 20 are checked for null and shown as empty text in that case, so records
            // without those weeks still bind.
            tvSem16Pago.setText(registroCredito.get(position).getSemana16() == null ? "" : registroCredito.get(position).getSemana16().split(" ")[0]);
            tvSem17Pago.setText(registroCredito.get(position).getSemana17() == null ? "" : registroCredito.get(position).getSemana17().split(" ")[0]);
            tvSem18Pago.setText(registroCredito.get(position).getSemana18() == null ? "" : registroCredito.get(position).getSemana18().split(" ")[0]);
            tvSem19Pago.setText(registroCredito.get(position).getSemana19() == null ? "" : registroCredito.get(position).getSemana19().split(" ")[0]);
            tvSem20Pago.setText(registroCredito.get(position).getSemana20() == null ? "" : registroCredito.get(position).getSemana20().split(" ")[0]);
            // Only the first week cell is coloured. The whole week-1 string is searched, not just
            // the shown first token, and the first marker found in the order success, warning,
            // light, info decides the colour.
            if(registroCredito.get(position).getSemana1().contains("badge-success")) {
                tvSem1Pago.setBackgroundResource(R.color.success);
                tvSem1Pago.setTextColor(context.getResources().getColor(R.color.white));
            }
            else if(registroCredito.get(position).getSemana1().contains("badge-warning")) {
                tvSem1Pago.setBackgroundResource(R.color.warning);
                tvSem1Pago.setTextColor(context.getResources().getColor(R.color.black));
            }
            else if(registroCredito.get(position).getSemana1().contains("badge-light")) {
                // A badge-light marker is shown with the danger colour and white text.
                tvSem1Pago.setBackgroundResource(R.color.danger);
                tvSem1Pago.setTextColor(context.getResources().getColor(R.color.white));
            }
            else if(registroCredito.get(position).getSemana1().contains("badge-info")) {
                tvSem1Pago.setBackgroundResource(R.color.info);
                tvSem1Pago.setTextColor(context.getResources().getColor(R.color.black));
            }
            else {
                // With no marker the cell is reset to white on black, which matters because a
                // recycled holder would otherwise keep the colour of the record it showed before.
                tvSem1Pago.setBackgroundResource(R.color.white);
                tvSem1Pago.setTextColor(context.getResources().getColor(R.color.black));
            }

        }
    }

    /**
     * Empties the list object itself rather than dropping the reference.
     */
    public void clear() {
        registroCredito.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the held list with the given one instead of appending to it, so the row count
     * afterwards equals list.size().
     */
    public void addAll(ArrayList<RegistroCredito> list) {
        registroCredito = list;
        notifyDataSetChanged();
    }
}
