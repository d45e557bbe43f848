package permission;

public final class ResourceStoreFactory implements r6.a_2 {

    @Override
    public Object get() {
        return new ResourceStore();
    }

    public static final class SingletonHolder {
        public static final ResourceStoreFactory INSTANCE = new ResourceStoreFactory();
    }
}
