// Stand-in for the host program's interface, written from what this module calls; not the host's code.
package star.common.expression;

import star.base.neo.ClientServerObject;
import star.common.FieldFunctionTypeOption;

/** An object with properties the user may give as expressions. */
public interface ExpressionEditableType {

  FieldFunctionTypeOption.Type getExpressionType();

  ClientServerObject getExpressionOwner(String propertyKey);
}
