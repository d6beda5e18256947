/*
 * Stand-in for com.calnelor.ultraman.bocp.gen.sql.pojo.ConditionQueryRequest of the code
 * generator's runtime, which no registry serves. Written from its callers: the body of every
 * generated POST /{resource}/query, handed to MybatisSQLTemplate.querys under the key "request".
 */
package com.calnelor.ultraman.bocp.gen.sql.pojo;

import java.util.List;

/**
 * The filter of a condition query: every condition must hold. For example
 * {@code {"conditions":[{"column":"code","operator":"like","value":"A%"}]}}.
 */
public class ConditionQueryRequest {

    private List<Condition> conditions;

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    /**
     * One comparison of a column with a value: operator eq (the default), ne, gt, ge, lt, le or
     * like.
     */
    public static class Condition {

        private String column;

        private String operator;

        private Object value;

        public String getColumn() {
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
