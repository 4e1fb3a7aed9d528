/*
 * Shows an event's attached TravelFile items, one page per file. PDFs show their name over the
 * image loaded into the PDF icon view, and pictures show the loaded image itself. setFiles swaps
 * the whole list and redraws every page. Taps are forwarded to an optional listener.
 */
package app.document2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import app.cache.FileType;
import app.cache.ImageScale;
import app.cache.TravelFile;
import app.ui.binding.AdapterPelraVanEventImageBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pages of an event's attached files (pictures, or the PDF icon); tapping a page reports its file.
 */
public final class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.PageHolder> {
    private final Context context;
    /**
     * setFiles replaces this list reference without copying it.
     */
    private ArrayList<TravelFile> files;
    private Function1<? super TravelFile, Unit> onItemClickListener;

    public FileListAdapter(Context context, ArrayList<TravelFile> files) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(files, "files");
        this.context = context;
        this.files = files;
    }

    public final void setFiles(ArrayList<TravelFile> files) {
        Intrinsics.checkNotNullParameter(files, "files");
        this.files = files;
        // Every bound page is refreshed, because the adapter does not track which items changed.
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(Function1<? super TravelFile, Unit> listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PageHolder(AdapterPelraVanEventImageBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    // A PDF shows its name over the PDF icon; a picture is shown itself.
    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        TravelFile file = this.files.get(position);
        boolean pdf = file.getType() == FileType.PDF;
        // Both visibilities are set on every bind because a recycled holder may last have shown
        // the other kind of file.
        holder.binding.pdfGroup.setVisibility(pdf ? View.VISIBLE : View.GONE);
        holder.binding.imageView.setVisibility(pdf ? View.GONE : View.VISIBLE);
        holder.binding.titleText.setText(file.getName());
        // When loadImage returns null, nothing is loaded into the view.
        RequestBuilder<?> request = file.loadImage(this.context, ImageScale.High);
        if (request != null) {
            // The target view follows the file type: the PDF icon view for a PDF, the picture view
            // otherwise.
            request.into(pdf ? holder.binding.pdfImageView : holder.binding.imageView);
        }
        // The listener is read when the tap happens, so one set after binding still gets the
        // click. With no listener, taps are ignored.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (this.onItemClickListener != null) {
                this.onItemClickListener.invoke(file);
            }
        });
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final AdapterPelraVanEventImageBinding binding;

        PageHolder(AdapterPelraVanEventImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
