package okhttp3.internal;

/**
 * Функция, принимающая один аргумент и возвращающая один результат.
 *
 * @param <P1> тип аргумента
 * @param <R> тип возвращаемого значения
 */
public interface Transformer<P1, R> {

    /**
     * Вызвать функцию на аргументе.
     *
     * @param p1 аргумент
     * @return результат
     */
    R invoke(P1 p1);
}
