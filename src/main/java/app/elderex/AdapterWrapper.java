/*
 * Wraps another adapter of the same type and, in every override here, passes the argument straight
 * to the same-named method of the wrapped adapter, returning its result where the method has one.
 */
package app.elderex;

import androidx.recyclerview.widget.RecyclerView;

// Forwards the adapter callbacks to the wrapped adapter
public class AdapterWrapper extends RecyclerView.d<RecyclerView.y>  {

    public final RecyclerView.d<RecyclerView.y> adapter;
    public AdapterWrapper(RecyclerView.d<RecyclerView.y> adapter) {
        this.adapter = adapter;
        // The constructor passes the wrapped adapter a fresh anonymous RecyclerView.f whose body
        // is empty, so it adds no code of its own.
        adapter.k(new RecyclerView.f() {


        });
    }

    @Override
    public void c(RecyclerView recyclerView) {
        adapter.c(recyclerView);
    }

    @Override
    public void f(RecyclerView recyclerView) {
        adapter.f(recyclerView);
    }

    @Override
    public boolean g(RecyclerView.y holder) {
        return adapter.g(holder);
    }

    @Override
    public void h(RecyclerView.y holder) {
        adapter.h(holder);
    }

    @Override
    public void i(RecyclerView.y holder) {
        adapter.i(holder);
    }

    @Override
    public void j(RecyclerView.y holder) {
        adapter.j(holder);
    }

    @Override
    public void k(RecyclerView.f observer) {
        adapter.k(observer);
    }

    @Override
    public void l(RecyclerView.f observer) {
        adapter.l(observer);
    }
}
