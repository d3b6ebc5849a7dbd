package com.welvetix.mvpannotationlibrary.utils;

import android.app.Activity;

import com.welvetix.mvpannotationlibrary.base.IMvpPresenter;
import com.welvetix.mvpannotationlibrary.base.IMvpView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds a screen's presenters: the classes of its {@link BindPresenters} list, the fields marked
 * {@link BindPresenter} and the presenter named by the screen's generic type argument. One
 * instance per class, each attached with the screen as its view.
 */
public class PresenterBinder {

    private final Map<Class<?>, IMvpPresenter> presenters = new LinkedHashMap<>();
    private IMvpPresenter presenter;

    /**
     * @param screen the activity or fragment, which is also the presenters' view
     * @param base   the library base class whose type argument 0 names the screen's presenter
     */
    public PresenterBinder(IMvpView screen, Class<?> base, Activity activity) {
        BindPresenters list = screen.getClass().getAnnotation(BindPresenters.class);
        if (list != null) {
            for (Class<?> cls : list.value()) {
                obtain(cls, screen, activity);
            }
        }
        for (Class<?> c = screen.getClass(); c != null && c != base; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(BindPresenter.class)) {
                    field.setAccessible(true);
                    try {
                        field.set(screen, obtain(field.getType(), screen, activity));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        Class<?> p = typeArgument(screen.getClass(), base, 0);
        if (p != null && IMvpPresenter.class.isAssignableFrom(p) && !Modifier.isAbstract(p.getModifiers())) {
            presenter = obtain(p, screen, activity);
        }
    }

    @SuppressWarnings("unchecked")
    private IMvpPresenter obtain(Class<?> cls, IMvpView screen, Activity activity) {
        IMvpPresenter p = presenters.get(cls);
        if (p == null) {
            p = (IMvpPresenter) newInstance(cls);
            presenters.put(cls, p);
            p.onAttached(activity, screen);
        }
        return p;
    }

    /** The presenter of the screen's generic type argument, or null when it names none. */
    public IMvpPresenter getPresenter() {
        return presenter;
    }

    /** Detaches every bound presenter. */
    public void detach() {
        for (IMvpPresenter p : presenters.values()) {
            p.onDetached();
        }
    }

    public static Object newInstance(Class<?> cls) {
        try {
            java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls, e);
        }
    }

    /**
     * The class given for type parameter {@code index} of {@code base} along the superclass chain
     * of {@code cls}, or null when the chain leaves it open (a raw superclass).
     */
    public static Class<?> typeArgument(Class<?> cls, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = cls;
        while (c != null && c != base) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) sup;
                c = (Class<?>) pt.getRawType();
                TypeVariable<?>[] vars = c.getTypeParameters();
                Type[] args = pt.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type a = args[i];
                    bound.put(vars[i], bound.containsKey(a) ? bound.get(a) : a);
                }
            } else {
                c = c.getSuperclass();
            }
        }
        if (c == null) {
            return null;
        }
        Type t = bound.get(base.getTypeParameters()[index]);
        if (t instanceof ParameterizedType) {
            t = ((ParameterizedType) t).getRawType();
        }
        return t instanceof Class ? (Class<?>) t : null;
    }
}
