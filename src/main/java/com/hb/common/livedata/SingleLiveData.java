package com.hb.common.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MutableLiveData that delivers each value once. A value set before anyone observes is delivered
 * to the first observer to become active. Re-subscribing, for example after a configuration
 * change, does not replay it. With several observers only one of them receives each value.
 */
public class SingleLiveData<T> extends MutableLiveData<T> {

	private final AtomicBoolean pending = new AtomicBoolean(false);

	@MainThread
	@Override
	public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
		super.observe(owner, new Observer<T>() {
			@Override
			public void onChanged(T t) {
				if (pending.compareAndSet(true, false)) {
					observer.onChanged(t);
				}
			}
		});
	}

	/**
	 * postValue ends up here on the main thread, so it is covered as well.
	 */
	@MainThread
	@Override
	public void setValue(T t) {
		pending.set(true);
		super.setValue(t);
	}
}
