/*
 * Callbacks a view implements for the user's data, the module list, unread messages and update
 * prompts. Three of them receive a typed HttpRespond, while the update prompt receives an
 * UpdateBean directly.
 */
package com.eldalor.siheyi.klr.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ModuleBean;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.model.UpdateBean;

import java.util.List;

/**
 * Description  : 主界面模块
 */

public interface MainPageView extends BaseView {
    void showMineData(HttpRespond<String> httpRespond);
    /**
     * Receives the ModuleBean list still inside its HttpRespond rather than as a plain list.
     */
    void showModule(HttpRespond<List<ModuleBean>> httpRespond);
    //未读消息
    void onNewMessage(HttpRespond<NewMessageBean> httpRespond);
    //提示更新
    void onGetUpdate(UpdateBean updateBean);
}
