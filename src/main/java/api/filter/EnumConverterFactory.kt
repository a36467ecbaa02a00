package api.filter

import converter.ValueConverter
import java.lang.reflect.Type

class EnumConverterFactory : ValueConverter.Factory() {
    // Only enum classes get a converter; other types are left to other factories.
    override fun converterFor(type: Type): ValueConverter<*, *>? {
        // Returns null for non-enum types so other factories can handle them.
        return if (type is Class<*> && type.isEnum) com.appsflyer.internal.c_2(this, 1) else null
    }
}
