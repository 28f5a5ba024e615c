/*
 * Starts the Spring Boot application with component scanning over every com.ai package, JPA
 * repositories taken from any com.ai package named repository and entities from any com.ai package
 * named model, so modules outside this package are wired in too.
 */
package com.ai.bss.bussiness.interaction;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@Configuration
@EnableAutoConfiguration
@EnableJpaRepositories(basePackages = {"com.ai.**.repository"})
@EntityScan(basePackages= {"com.ai.**.model"})
@SpringBootApplication(scanBasePackages = {"com.ai"})
public class BusinessInteractionApp {

	public static void main(String[] args) throws Exception {
		SpringApplication.run(BusinessInteractionApp.class, args);
	}

}
