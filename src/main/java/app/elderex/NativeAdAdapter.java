/*
 * Adapter that forwards the row count, view types, view creation and binding to the adapter held
 * by its builder. The builder's ad settings are plain public fields, and this class reads only its
 * adapter field.
 */
package app.elderex;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Native ads never fill here, so the wrapped adapter's rows pass through one to one.
public class NativeAdAdapter extends AdapterWrapper
{
    /**
     * The builder's adapter must be set before this constructor runs. It is passed to the
     * superclass and used below as adapter.
     */
    public NativeAdAdapter(NativeAdBuilder builder, Object unused)
    {
        super(builder.adapter);
    }

    @Override
    public final int a()
    {
        return adapter.a();
    }

    @Override
    public final int b(int position)
    {
        return adapter.b(position);
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType)
    {
        return adapter.e(parent, viewType);
    }

    @Override
    public final void m(RecyclerView.y holder, int position)
    {
        adapter.m(holder, position);
    }

    public static class NativeAdBuilder
    {
        public String placementId;
        public RecyclerView.d<RecyclerView.y> adapter;
        public int adCount;
        public int adLayoutId;
        public int adContainerId;
        public boolean adsEnabled;

        public NativeAdBuilder(Object unused)
        {
        }
    }
}
