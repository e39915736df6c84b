/*
 * Adds no members; postLike and the token handling come from AppPresenter.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.rudni.frame.impl.IRequestView;

/**
 * 攻略详情：收藏与取消收藏（postLike）
 */
public class StrategyDetailPresenter extends AppPresenter {

    public StrategyDetailPresenter(IRequestView view) {
        super(view);
    }
}
