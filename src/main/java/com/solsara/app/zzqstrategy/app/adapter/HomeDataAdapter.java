/*
 * Feeds a RecyclerView list of MultipleHomeDataBean rows in two layouts chosen by item type. Each
 * row is filled with the image, title, release time and author from its wrapped news bean. The
 * owner sets the image URL prefix and suffix and a click listener, which receives the news bean
 * and its position among the data rows.
 */
package com.solsara.app.zzqstrategy.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;
import com.solsara.app.zzqstrategy.app.bean.MultipleHomeDataBean;
import com.rudni.frame.base.FrameQuickHolder;

import java.util.List;

public class HomeDataAdapter extends BaseMultiItemQuickAdapter<MultipleHomeDataBean, FrameQuickHolder> {

    private String imageSuffix;
    private String imagePrefix;
    private OnItemClickListener listener;

    @Override
    protected void convert(FrameQuickHolder helper, MultipleHomeDataBean item) {
        bindItem(helper, item);
    }

    public HomeDataAdapter(List<MultipleHomeDataBean> data) {
        super(data);
        // Each item's getItemType picks the layout: type 1 uses item_home_data and type 2 uses
        // item_home_data2.
        addItemType(1, R.layout.item_home_data);
        addItemType(2, R.layout.item_home_data2);
    }

    protected void bindItem(FrameQuickHolder holder, MultipleHomeDataBean item) {
        // Position within the data. For example, adapter position 3 with one header gives 2.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (item.bean.type == 3) {
            holder.setGone(R.id.video_iv, true);
        } else {
            holder.setGone(R.id.video_iv, false);
        }
        if (item.bean.imgs != null && item.bean.imgs.size() > 0) {
            // For example, prefix P, first image a.jpg and suffix S give Pa.jpgS. Both setters
            // should run before rows bind, or the unset part is joined as the text null.
            holder.setImageByUrl(R.id.image_niv, imagePrefix + item.bean.imgs.get(0) + imageSuffix);
        } else {
            holder.setImageResource(R.id.image_niv, R.mipmap.img_loading_error);
        }
        holder.setText(R.id.title_tv, item.bean.title);
        holder.setText(R.id.time_tv, item.bean.getReleaseTime());
        // Type 1 rows show the author name. Other rows show the category name, or a fixed
        // placeholder when there is no category.
        if (item.getItemType() == 1) {
            holder.setText(R.id.author_tv, item.bean.author_name);
        } else if (item.bean.category != null) {
            holder.setText(R.id.author_tv, item.bean.category.name);
        } else {
            holder.setText(R.id.author_tv, "未知");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row binds, and a listener must be set before any
                // row is clicked.
                listener.onItemClick(item.bean, position);
            }
        });
    }

    public void setImageSuffix(String imageSuffix) {
        this.imageSuffix = imageSuffix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeDataBean.DataBean.NewsBean item, int position);
    }

}
