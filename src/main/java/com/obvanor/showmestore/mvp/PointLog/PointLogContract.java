package com.obvanor.showmestore.mvp.PointLog;

import com.welvetix.mvpannotationlibrary.base.IMvpView;
import com.obvanor.showmestore.net.response.PointLogListResponse;

public interface PointLogContract {

    interface view extends IMvpView {

        /**
         * 获取积分列表请求
         * @param data 返回的数据
         */
        void pointLogListSuccess(PointLogListResponse.DataBean data);

    }

    /**
     * Page number and page size pass through unchanged; there are no defaults on this path.
     */
    interface presenter{

        /**
         * 获取积分列表
         * @param pageNumber 页码
         * @param pageSize 每页显示的数量
         */
        void pointLogList(int pageNumber,int pageSize);
    }

}
