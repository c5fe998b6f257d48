/*
 * Binds the home grid's ModelImage list, held by reference, to one item_image layout whose title
 * and image views serve all three kinds of row. A row is a thumbnail when neither getHeader nor
 * getMore is set: thumbnails show only the image, while headers and "more" rows show only the
 * title.
 */
package com.garrerel.gatedesign.Adopter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrerel.gatedesign.Model.ModelImage;
import com.garrerel.gatedesign.R;

import java.util.ArrayList;

/**
 * The home grid's rows: a header shows its section title, a thumbnail its image and a "more" row
 * a "More" label. A "more" row's image field is not a drawable, so it is never shown.
 */
public class RecylerAdapter extends RecyclerView.Adapter<RecylerAdapter.ViewHolder> {
    Context context;
    ArrayList<ModelImage> arrayList;

    public RecylerAdapter(Context context, ArrayList<ModelImage> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelImage modelImage = arrayList.get(position);
        boolean thumbnail = !modelImage.getHeader() && !modelImage.getMore();
        // Holders are recycled across row kinds, so every bind sets both visibilities; otherwise a
        // thumbnail could keep showing a former header's title.
        holder.title.setVisibility(thumbnail ? View.GONE : View.VISIBLE);
        holder.title.setText(modelImage.getMore() ? "More" : modelImage.getPage());
        holder.image.setVisibility(thumbnail ? View.VISIBLE : View.GONE);
        // Resource 0 clears the view for non-thumbnails, so a recycled holder drops its old
        // picture and a "more" row's image value is never loaded.
        holder.image.setImageResource(thumbnail ? modelImage.getImage() : 0);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }
}
