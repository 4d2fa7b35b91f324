package app.annotation;

/**
 * 匹配整个值，其中第一个字符必须符合{@link Character#isJavaIdentifierStart(int)}标准，
 * 所有后续字符都必须符合{@link Character#isJavaIdentifierPart(int)}标准。
 *
 * @see Character#isJavaIdentifierStart(int)
 * @see Character#isJavaIdentifierPart(int)
 */
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {
}
