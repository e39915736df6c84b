/*
 * Lists collected news beans in one row layout and supports an edit mode for picking several rows.
 * In normal mode a click goes to onItemClick. In edit mode a click toggles the bean in the public
 * selectedItems set, calls onItemSelect and rebinds that row so its check box follows the set.
 * setEditMode switches modes, empties the selection and rebinds every row.
 */
package com.solsara.app.zzqstrategy.app.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.rudni.frame.base.FrameQuickHolder;

import java.util.HashSet;
import java.util.Set;

public class MineCollectAdapter extends BaseQuickAdapter<HomeDataBean.DataBean.NewsBean, FrameQuickHolder> {

    private OnItemActionListener listener;
    private Context context;
    private String imageSuffix;
    private String imagePrefix;

    private boolean editMode = false;
    /**
     * Membership uses NewsBean's equals and hashCode, and the set is public, so code outside the
     * adapter can read or change it.
     */
    public Set<HomeDataBean.DataBean.NewsBean> selectedItems = new HashSet<>();

    @Override
    protected void convert(FrameQuickHolder helper, HomeDataBean.DataBean.NewsBean item) {
        bindItem(helper, item);
    }

    public MineCollectAdapter(Context context) {
        super(R.layout.item_mine_collect);
        this.context = context;
    }

    public void setImageSuffix(String imageSuffix) {
        this.imageSuffix = imageSuffix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    protected void bindItem(FrameQuickHolder holder, HomeDataBean.DataBean.NewsBean item) {
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        // The position counts data rows only, so the first row after any headers is the one that
        // passes true for viewTop_v.
        if (position==0) {
            holder.setGone(R.id.viewTop_v, true);
        } else {
            holder.setGone(R.id.viewTop_v, false);
        }

        if (editMode) {
            holder.setGone(R.id.select_cb, true);
            // The check state is read from the set on each bind, so rebinding after a toggle
            // refreshes it.
            holder.setChecked(R.id.select_cb, selectedItems.contains(item));
        } else {
            holder.setGone(R.id.select_cb, false);
        }

        if (item.type == 3) {
            holder.setGone(R.id.video_iv, true);
        } else {
            holder.setGone(R.id.video_iv, false);
        }
        if (item.imgs != null && item.imgs.size() > 0) {
            holder.setImageByUrl(R.id.image_niv, imagePrefix + item.imgs.get(0) + imageSuffix);
        } else {
            holder.setImageResource(R.id.image_niv, R.mipmap.img_loading_error);
        }
        holder.setText(R.id.title_tv, item.title);
        holder.setText(R.id.time_tv, item.getReleaseTime());
        holder.setText(R.id.author_tv, item.author_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item);
                    } else {
                        selectedItems.add(item);
                    }
                    listener.onItemSelect(item, position);
                    // Adds the header count back to get the adapter position; for example, data
                    // position 2 with one header notifies row 3.
                    notifyItemChanged(position + getHeaderLayoutCount(), "payload");
                } else {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {

        void onItemClick(HomeDataBean.DataBean.NewsBean item, int position);

        void onItemSelect(HomeDataBean.DataBean.NewsBean item, int position);

    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Any selection is dropped on every mode change, in either direction.
        selectedItems.clear();
        notifyDataSetChanged();
    }
}
