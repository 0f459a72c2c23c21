package com.eldalor.siheyi.klr.view;

import com.eldalor.siheyi.common.base.BaseView;
import com.eldalor.siheyi.klr.bean.IdBean;

/**
 * Description  : 身份信息模块
 */

public interface IdInfoView extends BaseView {
    void onUploadZmSuccess(IdBean idBean);
    /**
     * Unlike onUploadZmSuccess, these get the code and message as separate values, not a bean.
     */
    void onUploadFmSuccess(int code, String message);
    void onUploadFaceSuccess(int code, String message);
    void onUploadFaceFaield(String msg);
}
