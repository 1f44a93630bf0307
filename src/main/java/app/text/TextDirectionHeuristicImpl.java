/*
 * Concrete TypeCollector used as a direction heuristic: the given algorithm becomes the source
 * that checkRtl consults, and rtl is the answer when that algorithm is null or undecided. Its
 * pooling and type-visiting hooks do nothing, and createItem returns null.
 */
package app.text;

import androidx.appcompat.widget.p_2;

import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class TextDirectionHeuristicImpl extends TypeCollector {
    public final boolean rtl;

    public TextDirectionHeuristicImpl(p_2 algorithm, boolean rtl) {
        super(algorithm);
        this.rtl = rtl;
    }

    @Override
    public final boolean defaultRtl() {
        return this.rtl;
    }

    @Override
    public final com.bumptech.glide.load.engine.bitmap_recycle.k_2 createItem() {
        return null;
    }

    @Override
    public final void visitTypeVariable(TypeVariable typeVariable) {
    }

    @Override
    public final void visitWildcardType(WildcardType wildcardType) {
    }
}
