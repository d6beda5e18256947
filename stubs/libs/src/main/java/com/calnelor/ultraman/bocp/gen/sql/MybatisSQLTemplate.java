/*
 * Stand-in for com.calnelor.ultraman.bocp.gen.sql.MybatisSQLTemplate of the code generator's
 * runtime, which no registry serves. Written from its callers: the SQL provider named by every
 * generated mapper's @SelectProvider(type = MybatisSQLTemplate.class, method = "querys").
 */
package com.calnelor.ultraman.bocp.gen.sql;

import com.calnelor.ultraman.bocp.gen.sql.pojo.ConditionQueryRequest;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MybatisSQLTemplate {

    private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private static final Map<String, String> OPERATORS = Map.of(
            "eq", "=", "ne", "<>", "gt", ">", "ge", ">=", "lt", "<", "le", "<=", "like", "like");

    /**
     * Builds {@code select * from <tableName>} with the conditions of params' "request"
     * (a ConditionQueryRequest, may be null) joined by "and". Table and column names must be
     * plain identifiers; values stay out of the SQL and are bound as parameters.
     *
     * @throws IllegalArgumentException for a name that is not a plain identifier or an unknown
     *                                  operator
     */
    public String querys(Map<String, Object> params) {
        StringBuilder sql = new StringBuilder("select * from ").append(identifier(params.get("tableName")));
        ConditionQueryRequest request = (ConditionQueryRequest) params.get("request");
        List<ConditionQueryRequest.Condition> conditions = request == null ? null : request.getConditions();
        if (conditions != null) {
            for (int i = 0; i < conditions.size(); i++) {
                ConditionQueryRequest.Condition condition = conditions.get(i);
                String operator = OPERATORS.get(condition.getOperator() == null ? "eq" : condition.getOperator());
                if (operator == null) {
                    throw new IllegalArgumentException("unknown operator: " + condition.getOperator());
                }
                sql.append(i == 0 ? " where " : " and ").append(identifier(condition.getColumn()))
                        .append(' ').append(operator).append(" #{request.conditions[").append(i).append("].value}");
            }
        }
        return sql.toString();
    }

    private static String identifier(Object name) {
        if (!(name instanceof String) || !IDENTIFIER.matcher((String) name).matches()) {
            throw new IllegalArgumentException("not a plain identifier: " + name);
        }
        return (String) name;
    }
}
