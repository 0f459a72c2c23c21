/*
 * Callback for the help list, with the response type that ProblemAdapter.showPage takes.
 */
package com.eldalor.siheyi.jinrirong.activity.user.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProblemBean;

import java.util.List;

public interface HelpView extends BaseView {
    void showHelpList(HttpRespond<List<ProblemBean>> respond);
}
