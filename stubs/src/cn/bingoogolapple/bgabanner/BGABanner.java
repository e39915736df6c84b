package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for BGABanner: a ViewPager of one page per model, the page's tip at the bottom. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BGABanner extends FrameLayout {
    private final ViewPager viewPager;
    private final TextView tipTv;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Adapter adapter;
    private Delegate delegate;
    private List<String> tips;
    private boolean autoPlayAble = true;

    // Next page every 3 s while attached
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            // Wraps from the last page back to the first with a visible backward scroll, where the
            // library's banner loops seamlessly; with one page this stub never moves the pager yet
            // keeps reposting the task.
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            handler.postDelayed(this, 3000);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setBackgroundColor(0x66000000);
        tipTv.setSingleLine();
        tipTv.setPadding(16, 8, 16, 8);
        addView(tipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        this.tips = tips;
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            int position = i;
            Object model = models.get(i);
            View page = LayoutInflater.from(getContext()).inflate(layoutResId, viewPager, false);
            // Pages are filled once, here, so an adapter set after setData never fills them; the
            // library instead calls fillBannerItem each time a page is instantiated.
            if (adapter != null) adapter.fillBannerItem(this, page, model, position);
            page.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, v, model, position);
            });
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTip(0);
        restartAutoPlay();
    }

    private void showTip(int position) {
        tipTv.setText(tips != null && position < tips.size() ? tips.get(position) : null);
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (autoPlayAble && isAttachedToWindow()) handler.postDelayed(autoPlayTask, 3000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
