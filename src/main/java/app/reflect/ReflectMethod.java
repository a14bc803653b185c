/*
 * Caches one declared method of a class, made accessible so that private methods can be called
 * through invoke.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectMethod {

	public final Method method;

	public ReflectMethod(Class<?> target, String methodName, Class<?>[] methodParameterTypes)
			throws WrappedReflectException {
		// A null class leaves method null, and any later invoke then throws NullPointerException.
		if (target == null) {
			this.method = null;
			return;
		}

		Method method = null;
		try {
			// getDeclaredMethod finds only methods declared on this exact class, not inherited
			// ones.
			method = target.getDeclaredMethod(methodName, methodParameterTypes);
			method.setAccessible(true);
		} catch (NoSuchMethodException e) {
			throw new WrappedReflectException(e);
		} finally {
			// The final field is assigned on both the success path and the exception path.
			this.method = method;
		}
	}

	public final Object invoke(Object target, Object... objArr) throws InvocationTargetException {
		try {
			// Errors thrown by the target method propagate as InvocationTargetException, while an
			// access failure is printed and returns null.
			return method.invoke(target, objArr);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return null;
		}
	}
}
