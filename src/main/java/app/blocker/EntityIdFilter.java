/*
 * Function that answers true for an entity whose id equals the captured entity's id, matching the
 * id-only equality of BlockerEntity; the result is returned boxed as a Boolean.
 */
package app.blocker;

import app.transform.BaseTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntityIdFilter extends Lambda implements Function1 {
    public final BlockerEntity entity;

    public EntityIdFilter(BlockerEntity entity) {
        super(1);
        this.entity = entity;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        BlockerEntity blockerEntity = (BlockerEntity) obj;
        BaseTransformer.requireNonNullParameter(blockerEntity, "it");
        return blockerEntity.id == this.entity.id;
    }
}
