/*
 * Keeps the paging state of the discovery list and fetches pages from IJMHallSvr, posting each
 * response to spotListLiveData for the fragment. onCreate asks for page 1 once.
 * requestHomeSpotList asks for any page unless isNOMore is set. Only on error code 0 does it move
 * curIndex, and it does so before posting, so the observer sees the new index.
 */
package com.tellalor.sing.app.hall.module.spot

import app.log.Logger
import app.proto.PagedListResponse
import app.service.ServiceLocator

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData

class HomeSpotViewModel : BaseViewModel() {

    val spotListLiveData:SafeLiveData<PagedListResponse> = SafeLiveData<PagedListResponse>()

    private val TAG = "HomeSpotViewModel"

    /**
     * It starts at 1, so the first response from onCreate is treated as a fresh list.
     */
    var curIndex = 1

    var isNOMore = false

    override fun onCreate() {
        ServiceLocator.getService(IJMHallSvr::class.java).requestHomeSpotList(1){response,error->
            if(error == 0){
                spotListLiveData.postValue(response)
            }
        }
    }

    fun requestHomeSpotList(index:Int){
        if(isNOMore){
            Logger.info(TAG,"no more=====")
            return
        }
        Logger.info(TAG,"requestHomeSpotList")
        ServiceLocator.getService(IJMHallSvr::class.java).requestHomeSpotList(index){response,error->
            if(error == 0){
                curIndex = index
                spotListLiveData.postValue(response)
            } else {
                // A null ends the fragment's refresh or load-more; curIndex stays, so a failed page
                // is asked for again.
                spotListLiveData.postValue(null)
            }
        }
    }
}
