/*
 * Models a response whose data field is a list of assistants, each carrying two nested settings
 * objects and, inside the prompt settings, a list of variables. Every class is a plain holder with
 * no logic: getters hand back the stored references and setters overwrite them without checks, so
 * unset object fields read as null and primitives as zero or false. The nested classes are static,
 * so each can be created on its own without an outer instance.
 */
package com.norvotec.jd831.bean;

import java.util.List;

public class AIAssistantResponse {
    /**
     * Stays null until setData runs, so a response with no assistants may return null rather than
     * an empty list, and callers should allow for both.
     */
    private List<AIAssistant> data;

    public List<AIAssistant> getData() {
        return data;
    }

    public void setData(List<AIAssistant> data) {
        this.data = data;
    }

    // 单个助手对象
    public static class AIAssistant {
        private String avatar;
        private String createDate;
        /**
         * Numeric time stored separately from the string createDate. Nothing in this class keeps
         * the two in step, so each must be set on its own.
         */
        private long createTime;
        /**
         * The list reference is stored and returned as is, so edits made through getDatasetIds are
         * seen by every holder of this object.
         */
        private List<String> datasetIds;
        private String description;
        private String id;
        private String language;
        /**
         * Null unless set, so a chained call such as getLlm().getTemperature() throws
         * NullPointerException when the settings are absent.
         */
        private LLMConfig llm;
        private String name;
        private PromptConfig prompt;
        private String status;
        private String updateDate;
        /**
         * Same split as createTime: this long and the string updateDate are independent fields.
         */
        private long updateTime;

        // Getters and Setters
        public String getAvatar() {
            return avatar;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<String> getDatasetIds() {
            return datasetIds;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getLanguage() {
            return language;
        }

        public LLMConfig getLlm() {
            return llm;
        }

        public String getName() {
            return name;
        }

        public PromptConfig getPrompt() {
            return prompt;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDatasetIds(List<String> datasetIds) {
            this.datasetIds = datasetIds;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLlm(LLMConfig llm) {
            this.llm = llm;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrompt(PromptConfig prompt) {
            this.prompt = prompt;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    // LLM 配置
    public static class LLMConfig {
        /**
         * All four doubles start at 0.0, so reading the getter cannot tell an unset penalty,
         * temperature or topP apart from an explicit zero.
         */
        private double frequencyPenalty;
        private String modelName;
        private double presencePenalty;
        private double temperature;
        private double topP;

        // Getters and Setters
        public double getFrequencyPenalty() {
            return frequencyPenalty;
        }

        public String getModelName() {
            return modelName;
        }

        public double getPresencePenalty() {
            return presencePenalty;
        }

        public double getTemperature() {
            return temperature;
        }

        public double getTopP() {
            return topP;
        }

        public void setFrequencyPenalty(double frequencyPenalty) {
            this.frequencyPenalty = frequencyPenalty;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setPresencePenalty(double presencePenalty) {
            this.presencePenalty = presencePenalty;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }

        public void setTopP(double topP) {
            this.topP = topP;
        }
    }

    // Prompt 配置
    public static class PromptConfig {
        private String emptyResponse;
        /**
         * The getter and setter pair defines the bean property keywordsSimilityWeight. Renaming
         * the field alone leaves that property name unchanged, while renaming the accessors
         * changes it.
         */
        private double keywordsSimilityWeight;
        private String opener;
        private String prompt;
        private String rerankModel;
        private double similarityThreshold;
        /**
         * Primitive int, so it reads 0 until set. No range is enforced, so negative values are
         * accepted as given.
         */
        private int topN;
        /**
         * Stored by reference like datasetIds and null until set, so iteration needs a null check.
         */
        private List<Variable> variables;

        // Getters and Setters
        public String getEmptyResponse() {
            return emptyResponse;
        }

        public double getKeywordsSimilityWeight() {
            return keywordsSimilityWeight;
        }

        public String getOpener() {
            return opener;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getRerankModel() {
            return rerankModel;
        }

        public double getSimilarityThreshold() {
            return similarityThreshold;
        }

        public int getTopN() {
            return topN;
        }

        public List<Variable> getVariables() {
            return variables;
        }

        public void setEmptyResponse(String emptyResponse) {
            this.emptyResponse = emptyResponse;
        }

        public void setKeywordsSimilityWeight(double keywordsSimilityWeight) {
            this.keywordsSimilityWeight = keywordsSimilityWeight;
        }

        public void setOpener(String opener) {
            this.opener = opener;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setRerankModel(String rerankModel) {
            this.rerankModel = rerankModel;
        }

        public void setSimilarityThreshold(double similarityThreshold) {
            this.similarityThreshold = similarityThreshold;
        }

        public void setTopN(int topN) {
            this.topN = topN;
        }

        public void setVariables(List<Variable> variables) {
            this.variables = variables;
        }
    }

    // 变量信息
    public static class Variable {
        private String key;
        /**
         * Defaults to false, so a Variable built without setOptional reports itself as not
         * optional.
         */
        private boolean optional;

        // Getters and Setters
        public String getKey() {
            return key;
        }

        /**
         * Uses the is prefix allowed for boolean getters, so the bean property is optional rather
         * than isOptional.
         */
        public boolean isOptional() {
            return optional;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setOptional(boolean optional) {
            this.optional = optional;
        }
    }
}
