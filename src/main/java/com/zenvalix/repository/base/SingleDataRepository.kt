/*
 * Caches one fetched value and publishes each request state through LiveData. Subclasses supply
 * the fetch and react to data changes and server errors. getData returns the cached value without
 * fetching when one exists. Otherwise it fetches, converts the result, stores data on success or
 * reports the error, and posts the state.
 */
package com.zenvalix.repository.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenvalix.model.ApiResponse
import com.zenvalix.model.RequestStatus
import com.zenvalix.repository.api.base.BaseResponse
import com.zenvalix.utils.runWithLiveData

abstract class SingleDataRepository<T> {

  /**
   * The setter calls notifyChange only when the new value differs by equals, so storing identical
   * data again does not notify.
   */
  private var _data: T? = null
    set(value) {
      val oldData = field
      field = value
      if (oldData != value) notifyChange(oldData, value)
    }

  /**
   * Starts in a loading state with the still-null cache.
   */
  private val apiData = MutableLiveData<ApiResponse<T>>(ApiResponse.loading(_data))
  val apiLiveData: LiveData<ApiResponse<T>> = apiData

  protected abstract fun notifyChange(oldData: T?, newData: T?)
  protected abstract fun notifyServerError(error: ApiResponse<out T>)

  protected abstract suspend fun fetchData(): BaseResponse<T?>

  /**
   * The cache is updated before postValue, so observers that receive a success already find the
   * new data stored.
   */
  protected fun updateData(newData: ApiResponse<out T>) {
    when (newData.status) {
      RequestStatus.SUCCESS -> _data = newData.data
      RequestStatus.ERROR -> notifyServerError(newData)
      else -> {}
    }
    apiData.postValue(newData)
  }

  /**
   * A non-null cache returns at once and reposts it as a success with no network call.
   */
  suspend fun getData(): T? {
    if (_data != null) {
      apiData.postValue(ApiResponse.success(_data!!))
      return _data!!
    }
    return fetchData().run {
      updateData(ApiResponse.fromBaseResponse(this))
      data
    }
  }

  suspend fun getLiveData(): LiveData<ApiResponse<T>> = runWithLiveData(_data) { fetchData() }
}
