package app.blocker;

import app.transform.BaseTransformer;

import d7.l_2;

import e7.i_2;

/**
 * Predicate that matches entities by id alone, ignoring url and every other field.
 */
public final class EntityIdFilter extends i_2 implements l_2 {
    public final BlockerEntity entity;

    public EntityIdFilter(BlockerEntity entity) {
        super(1);
        this.entity = entity;
    }

    @Override // d7.l_2
    public final Object invoke(Object obj) {
        BlockerEntity blockerEntity = (BlockerEntity) obj;
        BaseTransformer.requireNonNullParameter(blockerEntity, "it");
        return blockerEntity.id == this.entity.id;
    }
}
