package callback;

import r5.o_2;

public interface StringSupplier {
    o_2<String> getSource();
}
