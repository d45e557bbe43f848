/*
 * Provider that creates a new, empty ResourceStore on each get call; the holder shares one factory
 * instance, not one store.
 */
package permission;

public final class ResourceStoreFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new ResourceStore();
    }

    public static final class SingletonHolder {
        public static final ResourceStoreFactory INSTANCE = new ResourceStoreFactory();
    }
}
