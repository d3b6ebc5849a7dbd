/*
 * Builds the return-request form, with one row per order item. In each row the user picks a return
 * reason from a bottom wheel popup, types a memo when the reason is "其它", and attaches photos kept
 * in Constants.PhotoLists under the item's sn. Row state lives in parallel per-position lists:
 * isEdits for reason and memo, isImgEdits for photos, and setEdits for the "其它" memo text.
 * infoMap, keyed by sn, holds each row's reason and memo. setData must run before rows bind so
 * each list has an entry per position; bindData then rebuilds a row from that state, and isNext
 * and getInfoMap let the caller check and read the form before submitting.
 */
package com.obvanor.showmestore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.RecyclerViewHolder;
import com.obvanor.showmestore.net.data.OrderViewData;
import com.obvanor.showmestore.ui.AlbumActivity;
import com.obvanor.showmestore.ui.PictureActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.PhotoAlbumUtils;
import com.obvanor.showmestore.utils.StringUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RgInfoListAdapter extends BaseRecyclerAdapter<OrderViewData.OrderItemsBean> {
  /**
   * Default message, returned by getErrorMsg until isNext picks a more specific one.
   */
  private String  errorMsg = "信息未完善，无法提交!";
  /**
   * Item sn to a map with "reason" and "memo" keys, written by the popup on every confirm and by
   * the memo watcher once a "其它" memo is accepted.
   */
  private Map<String, Map<String, String>> infoMap  = new HashMap<>();
  /**
   * Per-position flag that the row's reason, and its memo when one is needed, is complete.
   */
  private List<Boolean>                    isEdits  = new ArrayList<>();
  /**
   * Per-position flag that the row has at least one photo, recomputed on every bind from
   * Constants.PhotoLists.
   */
  private List<Boolean>                    isImgEdits  = new ArrayList<>();
  /**
   * Per-position "其它" state: "false" for other reasons, "true" once "其它" is chosen, and "true:"
   * followed by the memo after typing, so bindData can restore the text from index 5 onward when a
   * view is recycled.
   */
  private List<String>                     setEdits = new ArrayList<>();

  public RgInfoListAdapter(Context ctx, List<OrderViewData.OrderItemsBean> list) {
    super(ctx, R.layout.item_rginfo_list, list);
  }

  public Map<String, Map<String, String>> getInfoMap() {
    return infoMap;
  }

  /**
   * True only when every item has a non-null infoMap entry and every isImgEdits and isEdits flag
   * is true.
   * Otherwise errorMsg is set for getErrorMsg.
   */
  public boolean isNext() {
    boolean isNext;
    int num = 0;
    int num2 = 0;
    int num3 = 0;

    for (String key : infoMap.keySet()) {
      if (infoMap.get(key)!= null) {
        num++;
      }
    }

    for (Boolean key : isImgEdits) {
      if (key) {
        num2++;
      }
    }

    for (Boolean key : isEdits) {
      if (key) {
        num3++;
      }
    }

    // The messages follow a fixed priority: missing reason first, then missing photos, then the
    // memo. For example, with 3 items, 3 reasons and photos on only 2, num2 is 2 and the photo
    // message is chosen.
    if (num != getItemCount() || num2 != getItemCount() || num3 != getItemCount()) {
      if (num!=getItemCount()){
        errorMsg = "商品原因未填写，无法提交!";
      } else if (num2!=getItemCount()) {
        errorMsg = "商品图片未选择，无法提交!";
      } else {
        errorMsg = "商品信息未完善，无法提交!";
      }
      isNext = false;
    } else {
      isNext = true;
    }

    return isNext;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  @Override public void setData(List<OrderViewData.OrderItemsBean> list) {
    super.setData(list);
    isEdits.clear();
    isImgEdits.clear();
    //initdata
    for (int i = 0; i < getItemCount(); i++) {
      isEdits.add(i, false);
      isImgEdits.add(i, false);
      setEdits.add(i, "false");
    }
  }

  @Override public void bindData(RecyclerViewHolder holder, OrderViewData.OrderItemsBean item,
      final int position) {
    holder.setTextViewText(R.id.tv_name_irl, item.getName());
    // Shows the refund for the selected quantity; for example, a returned price of 12.5 with 2
    // selected gives 25.0 before formatting.
    holder.setTextViewText(R.id.tv_price_irl,
        StringUtils.DoubleFormat(item.getReturnedPrice() * item.getSelQuantity()));
    holder.setTextViewText(R.id.tv_num_irl, "x " + item.getSelQuantity());
    GlideUtils.load(mActivity, item.getThumbnail(), holder.getImageView(R.id.iv_img_irl));
    final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_picture_rginfo);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setHasFixedSize(true);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
    recyclerView.setLayoutManager(gridLayoutManager);
    holder.setTextViewText(R.id.tv_shangchuan, "上传照片（需 1 - 5 张）");
    final TextView tvReason = (TextView) holder.getView(R.id.tv_selReason_rginfo);
    final EditText etMsg = (EditText) holder.getView(R.id.et_detailsReason_rginfo);
    // The row's own watcher is kept in the view tag so it can be detached before the text is
    // reset; otherwise the setText calls below would run the watcher bound to whatever position
    // this recycled view showed before.
    Object oldWatcher = etMsg.getTag(R.id.et_detailsReason_rginfo);
    if (oldWatcher instanceof TextWatcher) {
      etMsg.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    // Recycled views are cleared first and then filled from infoMap and setEdits, which hold the
    // row's state between binds.
    tvReason.setText("");
    etMsg.setVisibility(View.GONE);
    etMsg.setText("");

    if (infoMap.containsKey(item.getSn())) {
      tvReason.setText(infoMap.get(item.getSn()).get("reason"));
    }

    if (setEdits.get(position).startsWith("true")) {
      etMsg.setVisibility(View.VISIBLE);
      // Skips the "true:" prefix, so "true:box dented" restores "box dented"; a plain "true" has
      // no memo yet.
      if (setEdits.get(position).length() > 5) {
        etMsg.setText(setEdits.get(position).substring(5, setEdits.get(position).length()));
      }
    }

     tvReason.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showSelReasonPopWindow(item, tvReason, etMsg, position);
      }
    });

    // The row's previous watcher is replaced each time the row is bound. The memo is saved into
    // infoMap only for a "其它" row with a reason and at least 10 characters.
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        String reason = tvReason.getText().toString();
        String msg = String.valueOf(s);
        if (setEdits.get(position).startsWith("true") && !msg.isEmpty()) {
          setEdits.set(position, "true:" + msg);
        }
        // A 9-character memo, for example, fails the length test and falls to the branch below.
        if (msg.length() >= 10 && reason.length() > 0) {

          if (setEdits.get(position).startsWith("true")) {
            isEdits.set(position, true);
            Map<String, String> map = new HashMap<>();
            map.put("reason", reason);
            map.put("memo", msg);
            //添加到集合
            infoMap.put(item.getSn(), map);
            etMsg.setSelected(false);
          }
        } else if (setEdits.get(position).startsWith("true")) {
          // Only a "其它" memo can be incomplete, so a short memo leaves other rows complete. The
          // field's selected state is true while the memo is incomplete and false once it is
          // accepted.
          isEdits.set(position, false);
          etMsg.setSelected(true);
        }
      }
    };
    // The watcher is attached only after the text has been restored above, so restoring does not
    // fire it.
    etMsg.setTag(R.id.et_detailsReason_rginfo, watcher);
    etMsg.addTextChangedListener(watcher);

    // Copies the stored photos so the grid adapter works on its own list; the del callback mirrors
    // deletions into Constants.PhotoLists.
    List<PhotoAlbumUtils.Photo> photoList = new ArrayList<>();
    if (Constants.PhotoLists.containsKey(item.getSn())) {
      for (int i = 0; i < Constants.PhotoLists.get(item.getSn()).size(); i++) {
        photoList.add(Constants.PhotoLists.get(item.getSn()).get(i));
      }
    }
    final SelPictureListAdapter selPictureListAdapter =
        new SelPictureListAdapter(mContext, photoList);
    // With no photos the grid holds only the add tile and the upload label turns red.
    if (photoList.size()==0) {
      selPictureListAdapter.add(new PhotoAlbumUtils.Photo("add"));
      this.isImgEdits.set(position, false);
      holder.getTextView(R.id.tv_shangchuan).setTextColor(mActivity.getResources().getColor(R.color.colorRed));
    } else {
      this.isImgEdits.set(position, true);
      holder.getTextView(R.id.tv_shangchuan).setTextColor(mActivity.getResources().getColor(R.color.colorBlack));
      holder.setTextViewText(R.id.tv_shangchuan, "上传照片（已选择 "+photoList.size()+"/5 张）");

      for (int i = 0; i < selPictureListAdapter.getItemCount(); i++) {
        if (selPictureListAdapter.getItem(i).getName().equals("add")) {
          selPictureListAdapter.delete(i);
        }
      }

      // After any add placeholders are removed, a single add tile is appended while the grid holds
      // fewer than 8 items.
      if (selPictureListAdapter.getItemCount() < 8){
        selPictureListAdapter.add(new PhotoAlbumUtils.Photo("add"));
      }
    }

    recyclerView.setAdapter(selPictureListAdapter);

    selPictureListAdapter.setOnSelPictureListener(new SelPictureListAdapter.OnSelPictureListener() {
      @Override public void add() {
        Intent intent2Album = new Intent(mActivity, AlbumActivity.class);
        intent2Album.putExtra("sn", item.getSn());
        OpenActivityUtils.openActivity(mActivity, intent2Album);
      }

      @Override public void del(int pos) {
        selPictureListAdapter.delete(pos);
        // The same pos indexes both lists, which holds while the grid lists the stored photos in
        // order ahead of the add tile. The outer refresh then rebinds the row so the count, the
        // label colour and isImgEdits match the shorter list.
        Constants.PhotoLists.get(item.getSn()).remove(pos);
        // 通知状态改变
        RgInfoListAdapter.this.notifyDataSetChanged();
      }
    });

    selPictureListAdapter.setOnItemClickListener(new OnItemClickListener(){
      @Override
      public void onItemClick(View view, int pos) {
        if (Constants.PhotoLists.containsKey(item.getSn())) {
          //这里要初始化一下 TempPhotos
          Constants.Photos.clear();
          Constants.Photos.addAll(Constants.PhotoLists.get(item.getSn()));
          Constants.TempPhotos =
              (CopyOnWriteArrayList<PhotoAlbumUtils.Photo>) Constants.PhotoLists.get(item.getSn());
        }
        Intent intent2Album = new Intent(mActivity, PictureActivity.class);
        // The viewer gets a 1-based index, so tapping the first tile (pos 0) sends num 1.
        intent2Album.putExtra("num", pos+1);
        OpenActivityUtils.openActivity(mActivity, intent2Album);
      }
    });
  }

  /**
   * Writes infoMap and the three per-position lists to the error log, one line per entry, between
   * separator lines.
   */
  private void doLog() {
    for (String key : infoMap.keySet()) {
      MvpLog.e(key + " = " + infoMap.get(key));
    }

    MvpLog.e("-----------------msg------------------");

    for (int i = 0; i < isEdits.size(); i++) {
      MvpLog.e(i + " = " + isEdits.get(i));
    }

    MvpLog.e("-----------------img-----------------");

    for (int i = 0; i < isImgEdits.size(); i++) {
      MvpLog.e(i + " = " + isImgEdits.get(i));
    }

    MvpLog.e("-----------------bc------------------");

    for (int i = 0; i < setEdits.size(); i++) {
      MvpLog.e(i + " = " + setEdits.get(i));
    }
    MvpLog.e("--------------------------------------");
  }

  private void showSelReasonPopWindow(final OrderViewData.OrderItemsBean item,
      final TextView tvReason, final EditText etMsg, final int position) {
    // A one-element array lets the popup's inner listeners change the pending choice. It starts
    // from the row's current reason and is applied to the row only when OK is tapped.
    final String[] reason = { tvReason.getText().toString().trim() };
    final List<String> reasonList = new ArrayList<>();
    reasonList.add("商品质量问题");
    reasonList.add("买错了/买多了");
    reasonList.add("商品错发");
    reasonList.add("包装破损");
    reasonList.add("与商品描述不符");
    reasonList.add("其它");
    BasePopupWindow basePopupWindow =
        new BasePopupWindow(mActivity, R.layout.layout_select_popwindow, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT) {
          @Override public void bindView(Activity activity, View view) {
            setDoId(R.id.tv_ok_sel_pop, new View.OnClickListener() {
              @Override public void onClick(View v) {
                tvReason.setText(reason[0]);
                if("其它".equals(reason[0])) {
                  etMsg.setVisibility(View.VISIBLE);
                  etMsg.setText("");
                  isEdits.set(position, false);
                  // Marks the row as "其它" with no memo yet; the memo is cleared, so the row stays
                  // incomplete until the watcher accepts 10 or more characters.
                  setEdits.set(position, "true");
                  etMsg.setSelected(true);
                } else {
                  etMsg.setVisibility(View.GONE);
                  // setText("") runs the watcher, which sets isEdits to false for empty text in a
                  // row that was "其它". It must come before isEdits is set to true here.
                  etMsg.setText("");
                  setEdits.set(position, "false");
                  isEdits.set(position, true);
                }

                // An entry is written on every confirm, even "其它" with an empty memo; isNext
                // also needs the row's isEdits flag, which stays false until the memo is accepted.
                Map<String, String> map = new HashMap<>();
                String reason = tvReason.getText().toString();
                if (reason.isEmpty()) {
                  reason = "商品质量问题";
                }
                map.put("reason", reason);
                map.put("memo", etMsg.getText().toString());
                //添加到集合
                infoMap.put(item.getSn(), map);
                dismiss();
              }
            });

            // The cancel button and lin_dismiss_sel_pop are registered through setCancelId; row
            // state changes only in the OK handler above.
            setCancelId(R.id.tv_cancel_sel_pop, R.id.lin_dismiss_sel_pop);

            LoopView loopView = (LoopView) view.findViewById(R.id.loopView1_sel_pop);

            loopView.setTextSize(21);
            loopView.setCenterTextColor(RgInfoListAdapter.this.mContext.getResources().getColor(R.color.colorBlack));
            loopView.setOuterTextColor(RgInfoListAdapter.this.mContext.getResources().getColor(R.color.color_999999));
            loopView.setDividerColor(RgInfoListAdapter.this.mContext.getResources().getColor(R.color.colorWhite));
            loopView.setNotLoop();
            loopView.setItems(reasonList);
            // With no reason yet, the wheel starts on the first choice and reason[0] is set to
            // match, so pressing OK without scrolling picks it. Otherwise the wheel starts on the
            // row's current reason.
            if (TextUtils.isEmpty(reason[0])) {
              reason[0] = reasonList.get(0);
              loopView.setInitPosition(0);
            } else {
              for (int i = 0; i < reasonList.size(); i++) {
                if (reasonList.get(i).equals(reason[0])) {
                  loopView.setInitPosition(i);
                }
              }
            }
            loopView.setListener(new OnItemSelectedListener() {
              @Override public void onItemSelected(int index) {
                reason[0] = reasonList.get(index);
              }
            });
          }
        };

    List<BasePopupWindow.AnimationHelper> helpers = new ArrayList<>();
    // The sheet lin_selpop gets the translate animations and lin_dismiss_sel_pop the alpha ones;
    // both are passed to show with TYPE_BOTTOM.
    BasePopupWindow.AnimationHelper helper = new BasePopupWindow.AnimationHelper();
    helper.setRes(R.id.lin_selpop);
    helper.setIn(R.anim.activity_translate_down_in);
    helper.setOut(R.anim.activity_translate_down_out);

    BasePopupWindow.AnimationHelper helper1 = new BasePopupWindow.AnimationHelper();
    helper1.setRes(R.id.lin_dismiss_sel_pop);
    helper1.setIn(R.anim.activity_alpha_in);
    helper1.setOut(R.anim.activity_alpha_out);

    helpers.add(helper);
    helpers.add(helper1);

    basePopupWindow.show(helpers, BasePopupWindow.TYPE_BOTTOM);
  }
}
