// Stand-in for androidx.lifecycle:lifecycle-reactivestreams-ktx (not served by the registry): Publisher.toLiveData().
package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)
