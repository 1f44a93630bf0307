/*
 * One abstract base that plays several roles through a single untyped source field. It can be a
 * LoaderFactory handing source to a DelegatingLoader, a type visitor recording visited types in a
 * Set, a pool of items in a Queue capped at 20, or a direction heuristic consulting a
 * TextDirectionAlgorithm. Each method casts source to the type its role needs, so an instance
 * works only with the methods that match what its constructor stored. The int constructor picks
 * the backing collection: kind 5 gives a HashSet for collectTypes, and any other kind an
 * ArrayDeque for the item pool.
 */
package app.text;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import loader.DelegatingLoader;
import loader.Loader;
import loader.LoaderDelegate;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import util.CharData;

public abstract class TypeCollector implements LoaderFactory {
    public final Object source;

    public TypeCollector(Object obj) {
        this.source = obj;
    }

    @Override
    public final Loader build(LoaderRegistry loaderRegistry) {
        return new DelegatingLoader((LoaderDelegate) this.source, 2);
    }

    public abstract void visitParameterizedTypeImpl(ParameterizedType parameterizedType);

    public abstract void visitTypeVariable(TypeVariable typeVariable);

    public abstract void visitWildcardType(WildcardType wildcardType);

    public final void collectTypes(Type... typeArr) {
        for (Type type : typeArr) {
            if (type != null) {
                Set set = (Set) this.source;
                // Null entries are skipped, and so is any type already in the set. Each type is
                // therefore visited at most once per collector, and calling collectTypes again on
                // a type being visited returns at once.
                if (set.add(type)) {
                    try {
                        if (type instanceof TypeVariable) {
                            visitTypeVariable((TypeVariable) type);
                        } else if (type instanceof WildcardType) {
                            visitWildcardType((WildcardType) type);
                        } else if (type instanceof ParameterizedType) {
                            // Parameterized types go to the overridable visitParameterizedType,
                            // not to the abstract visitParameterizedTypeImpl.
                            visitParameterizedType((ParameterizedType) type);
                        } else if (type instanceof Class) {
                            visitClass((Class) type);
                        } else if (type instanceof GenericArrayType) {
                            visitGenericArray((GenericArrayType) type);
                        } else {
                            String valueOf = String.valueOf(type);
                            throw new AssertionError(new StringBuilder(valueOf.length() + 14).append("Unknown type: ").append(valueOf).toString());
                        }
                    } catch (Throwable th) {
                        // On any failure the type is removed from the set before the error
                        // propagates, so a later call can visit it again.
                        set.remove(type);
                        throw th;
                    }
                }
            }
        }
    }

    public void visitParameterizedType(ParameterizedType parameterizedType) {
    }

    public void visitClass(Class cls) {
    }

    public void visitGenericArray(GenericArrayType genericArrayType) {
    }

    public TypeCollector(int kind) {
        if (kind != 5) {
            char[] chars = CharData.CHARS;
            this.source = new ArrayDeque(20);
            return;
        }
        this.source = new HashSet();
    }

    public final com.bumptech.glide.load.engine.bitmap_recycle.k_2 obtainItem() {
        com.bumptech.glide.load.engine.bitmap_recycle.k_2 item = (com.bumptech.glide.load.engine.bitmap_recycle.k_2) ((Queue) this.source).poll();
        // An empty pool makes poll return null, and a fresh item then comes from createItem.
        return item == null ? createItem() : item;
    }

    public abstract com.bumptech.glide.load.engine.bitmap_recycle.k_2 createItem();

    public final boolean checkRtl(CharSequence charSequence, int count) {
        // Requires non-null text and 0 <= count <= length; any other input throws
        // IllegalArgumentException.
        if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        TextDirectionAlgorithm algorithm = (TextDirectionAlgorithm) this.source;
        if (algorithm == null) {
            return defaultRtl();
        }
        int result = algorithm.checkRtl(charSequence, count);
        // 0 means right-to-left, 1 left-to-right, anything else falls back to the default
        return result != 0 ? result != 1 ? defaultRtl() : false : true;
    }

    public abstract boolean defaultRtl();

    public final void recycleItem(com.bumptech.glide.load.engine.bitmap_recycle.k_2 item) {
        Object obj = this.source;
        // The pool holds at most 20 items, and an item offered to a full pool is dropped.
        if (((Queue) obj).size() < 20) {
            ((Queue) obj).offer(item);
        }
    }
}
