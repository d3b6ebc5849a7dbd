/*
 * Binds the album activity. Five views go into the activity's fields: two RecyclerViews, an arrow
 * image and two text views. Three more views only get debounced click listeners that forward to
 * target.onClick. Those click views are held here for unbind, which clears the five fields,
 * detaches the three listeners, and throws if it is called a second time.
 */
package com.obvanor.showmestore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvanor.showmestore.R;

/**
 * Binds the activity's view fields and routes 3 views' clicks to onClick. unbind undoes both.
 */
public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  private View viewIvReturnAlbum;

  private View viewLinChangeAlbum;

  private View viewTvQuedingAlbum;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain both RecyclerViews, the arrow and both text views.
    target.recyclerViewAlbum = Utils.findRequiredViewAsType(source, R.id.recyclerView_album_album, "field 'recyclerViewAlbum'", RecyclerView.class);
    target.recyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.recyclerView_picture_album, "field 'recyclerViewPicture'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_album, "field 'ivArrow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_album, "field 'tvName'", TextView.class);
    target.tvSelnum = Utils.findRequiredViewAsType(source, R.id.tv_selnum_album, "field 'tvSelnum'", TextView.class);
    // These three views are not written into the activity, so onClick has to branch on the clicked
    // view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_return_album, "method 'onClick'");
    viewIvReturnAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_change_album, "method 'onClick'");
    viewLinChangeAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding_album, "method 'onClick'");
    viewTvQuedingAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewAlbum = null;
    target.recyclerViewPicture = null;
    target.ivArrow = null;
    target.tvName = null;
    target.tvSelnum = null;

    // Removing the listeners drops the anonymous classes' hold on the activity once the screen is
    // unbound.
    viewIvReturnAlbum.setOnClickListener(null);
    viewIvReturnAlbum = null;
    viewLinChangeAlbum.setOnClickListener(null);
    viewLinChangeAlbum = null;
    viewTvQuedingAlbum.setOnClickListener(null);
    viewTvQuedingAlbum = null;
  }
}
