/*
 * Reflective accessor for an indexed message field. The constructor resolves the field type's
 * static newBuilder() and the method get<str>Builder(int) on cls2. These are then used to create
 * builders and to fetch an element's builder by index. Values of another message type are coerced
 * before they are stored through the superclass.
 */
package com.ralrero.protobuf;

import app.util.CommonHelpers;

import java.lang.reflect.Method;

public final class HHHHHHHHIHHIH_2 extends HHHIHHH_2 {
    public final Method IIIHIIHHHI;
    public final Method IIHIHIIH;

    public HHHHHHHHIHHIH_2(String str, Class cls, Class cls2) {
        super(str, cls, cls2);
        this.IIHIHIIH = HIIHIHHHHIHII_2._access$1000(this.IHIHHHIH, "newBuilder", new Class[0]);
        // For str "Items", the method looked up is getItemsBuilder(int).
        this.IIIHIIHHHI = HIIHIHHHHIHII_2._access$1000(cls2, CommonHelpers.concat("get", str, "Builder"), new Class[]{int.class});
    }

    @Override
    public final void HIIIIH(IIHIHHIIHHII_2 message, int index, Object obj) {
        // Values of a foreign message type are copied into a fresh builder of this field's type
        if (!this.IHIHHHIH.isInstance(obj)) {
            obj = ((Message.Builder) HIIHIHHHHIHII_2._access$1100(this.IIHIHIIH, null, new Object[0])).mergeFrom((Message) obj).build();
        }
        super.HIIIIH(message, index, obj);
    }

    @Override
    public final Message.Builder IHHHIIHH() {
        // Invoked with a null receiver because the resolved newBuilder method is static.
        return (Message.Builder) HIIHIHHHHIHII_2._access$1100(this.IIHIHIIH, null, new Object[0]);
    }

    @Override
    public final void IIHIHIIH(IIHIHHIIHHII_2 message, Object obj) {
        if (!this.IHIHHHIH.isInstance(obj)) {
            obj = ((Message.Builder) HIIHIHHHHIHII_2._access$1100(this.IIHIHIIH, null, new Object[0])).mergeFrom((Message) obj).build();
        }
        super.IIHIHIIH(message, obj);
    }

    @Override
    public final Message.Builder IIHIIHIHIHII(IIHIHHIIHHII_2 message, int index) {
        // Calls get<str>Builder on the given message with the boxed index.
        return (Message.Builder) HIIHIHHHHIHII_2._access$1100(this.IIIHIIHHHI, message, new Object[]{index});
    }
}
