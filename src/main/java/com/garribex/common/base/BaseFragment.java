/*
 * A fragment base that builds its view from the ViewBinding class given as its type argument,
 * found by reflection. onCreateView climbs the superclasses to the parameterized BaseFragment type
 * and calls that binding's static inflate(LayoutInflater, ViewGroup, boolean). It keeps the result
 * for getBinding. When no type argument is found it inflates getLayoutId instead. onViewCreated
 * then calls initView and initData, in that order.
 */
package com.garribex.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment base: inflates the ViewBinding class given as the first type argument (as BaseActivity
 * does), then calls initView with the root view and initData.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Stays null when the view came from getLayoutId, and getBinding then returns null.
     */
    private VB binding;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    public VB getBinding() {
        return binding;
    }

    /**
     * The activity this fragment is attached to.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Type type = getClass().getGenericSuperclass();
        // Climbs plain Class steps. Example: if A extends B and B extends
        // BaseFragment<FooBinding>, A's generic superclass is the Class B, and B's is the
        // ParameterizedType BaseFragment<FooBinding>, where the loop stops.
        while (type instanceof Class && type != BaseFragment.class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        // Reached when a subclass extends BaseFragment raw, with no type argument.
        if (!(type instanceof ParameterizedType)) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        try {
            // Uses the first type argument, which must be a concrete class with the static inflate
            // method.
            Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // The receiver is null because inflate is static. attachToParent is false because the
            // fragment manager adds the root to the container itself.
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // Rethrows reflection failures unchecked, so a binding class without that inflate
            // method fails when the view is created.
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data loading can rely on views already being set up.
        initView(view);
        initData();
    }
}
